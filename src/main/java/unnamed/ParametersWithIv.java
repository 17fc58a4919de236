package unnamed;

public class ParametersWithIv
	implements Key
{
	private byte[] iv;
	private Key key;


	public ParametersWithIv( Key key, byte[] iv )
	{
		this( key, iv, 0, iv.length );
	}


	public ParametersWithIv( Key key, byte[] iv, int offset, int length )
	{
		// The range is copied, so later changes to the caller's array do not show. getIv returns
		// this copy itself.
		this.iv = new byte[ length ];
		this.key = key;
		System.arraycopy( iv, offset, this.iv, 0, length );
	}


	public byte[] getIv()
	{
		return iv;
	}


	public Key getKey()
	{
		return key;
	}
}

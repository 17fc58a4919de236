package unnamed;

public class ParametersWithIv
	implements Key
{
	private byte[] data;
	private Key source;


	public ParametersWithIv( Key source, byte[] data )
	{
		this( source, data, 0, data.length );
	}


	public ParametersWithIv( Key source, byte[] data, int offset, int length )
	{
		// The range is copied, so later changes to the caller's array do not show. getData returns
		// this copy itself.
		this.data = new byte[ length ];
		this.source = source;
		System.arraycopy( data, offset, this.data, 0, length );
	}


	public byte[] getData()
	{
		return data;
	}


	public Key getSource()
	{
		return source;
	}
}

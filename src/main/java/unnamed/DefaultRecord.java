package unnamed;

public class DefaultRecord
	extends SetupError 
{
	
	public DefaultRecord()
	{
	}
	
	/**
	 * aMessage is not stored or passed on. Both constructors use the superclass's no-argument
	 * constructor.
	 */
	public DefaultRecord(final String aMessage)
	{
	}
}

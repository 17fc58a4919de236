package unnamed;

public class DefaultRecord
	extends SetupError 
{
	
	public DefaultRecord()
	{
	}
	
	public DefaultRecord(final String aMessage)
	{
		super(aMessage);
	}
}

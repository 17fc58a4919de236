/*
 * A SetupError subtype, built with or without a message.
 */
package unnamed;

public class MessageError
	extends SetupError 
{
	
	public MessageError()
	{
	}
	
	public MessageError(final String aMessage)
	{
		super(aMessage);
	}
}

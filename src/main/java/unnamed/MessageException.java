package unnamed;

/**
 * Checked exception with a message.
 */
public class MessageException extends Exception {
	public MessageException(String message) {
		super(message);
	}
}

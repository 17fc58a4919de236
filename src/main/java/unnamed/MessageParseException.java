package unnamed;

/**
 * A reply field could not be read.
 */
public class MessageParseException extends Exception {
	public MessageParseException(String message) {
		super(message);
	}
}

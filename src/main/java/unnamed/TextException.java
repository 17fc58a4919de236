package unnamed;

/**
 * Only the message constructor, which passes the message to MessageException.
 */
public class TextException extends MessageException {
    /**
     * @param message the exception message
     */
    public TextException(String message) {
        super(message);
    }
}

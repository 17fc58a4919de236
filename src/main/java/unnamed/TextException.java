package unnamed;

/**
 * Only the message constructor, which passes the message to AppException2.
 */
public class TextException extends AppException2 {
    /**
     * @param message the exception message
     */
    public TextException(String message) {
        super(message);
    }
}

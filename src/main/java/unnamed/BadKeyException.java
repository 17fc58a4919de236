package unnamed;

/**
 * Thrown when a key id names no held key.
 */
public class BadKeyException extends Exception {
	public BadKeyException(String message) {
		super(message);
	}
}

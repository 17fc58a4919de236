package unnamed;

/**
 * Checked exception with a message.
 */
public class AppException2 extends Exception {
	public AppException2(String message) {
		super(message);
	}
}

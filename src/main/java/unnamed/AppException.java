/*
 * Checked exception type with an optional message and no added state.
 */
package unnamed;

public class AppException
		extends Exception {
	public AppException() {
	}

	public AppException(String message) {
		super(message);
	}
}

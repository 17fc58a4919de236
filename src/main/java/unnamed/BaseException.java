/*
 * A checked exception with an optional message and no added state.
 */
package unnamed;

public class BaseException extends Exception {
	public BaseException() {
		super();
	}

	public BaseException(String message) {
		super(message);
	}
}

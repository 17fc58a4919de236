/*
 * Unchecked Error with an optional message passed up to Error.
 */
package unnamed;

public class SetupError extends Error {
    public SetupError() {
    }

    public SetupError(String message) {
        super(message);
    }
}

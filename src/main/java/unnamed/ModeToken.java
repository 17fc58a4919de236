/*
 * FIRST and SECOND are field-less instances that differ only by identity.
 */
package unnamed;

public class ModeToken {

	public static final ModeToken FIRST = new ModeToken();
	public static final ModeToken SECOND = new ModeToken();

	ModeToken() {}

}

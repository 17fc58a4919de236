/*
 * Password change request whose final type getter always reports Type11.
 */
package unnamed;

public class SecondPasswordRequest extends PasswordChangeRequest {
	public final ServiceType getType() {
		return ServiceType.Type11;
	}
}

/*
 * Password change request whose type is fixed at Type10.
 */
package unnamed;

public class FirstPasswordRequest extends PasswordChangeRequest {
    public final ServiceType getType() {
        return ServiceType.Type10;
    }
}

package unnamed;

/**
 * Request whose service type is fixed to Type11.
 */
public class RegisterRequest extends ItemHolder {
	public final ServiceType getType() {
		return ServiceType.Type11;
	}
}

package unnamed;

/**
 * Parses the second-password change reply (type 10): code and sequence id only.
 */
public class FirstPasswordResponseHandler extends SecondPasswordResponseHandler {

	protected String getTypeCode() {
		return ServiceType.Type10.getCode();
	}
}

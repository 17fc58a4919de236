package unnamed;

/**
 * Parses the user-name definition reply (type 24): code and sequence id only.
 */
public class UserNameResponseHandler extends SecondPasswordResponseHandler {

	protected String getTypeCode() {
		return ServiceType.Type24.getCode();
	}
}

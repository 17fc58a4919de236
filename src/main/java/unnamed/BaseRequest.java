package unnamed;

/**
 * Password change requests (types 10 and 11): user name, old password, new password.
 */
public abstract class BaseRequest extends AbstractRequest {

	protected RecordEncoder newMessage() {
		return new RecordEncoder(PasswordRequestField.class);
	}
}

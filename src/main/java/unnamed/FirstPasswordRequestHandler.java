package unnamed;

public class FirstPasswordRequestHandler extends BaseRequest {

	/**
	 * Copies the held item's name, path and description into three message fields and returns the same
	 * encoder.
	 */
	protected RecordEncoder fillMessage(Attribute data, RecordEncoder message) {
		PasswordChangeRequest statementField = (PasswordChangeRequest) data.getEntry();

		message.putField((Category) PasswordRequestField.DEFAULT_REF, (Object) statementField.getItem().getUserName());
		message.putField((Category) PasswordRequestField.BYTES_REF, (Object) statementField.getItem().getNewPassword());
		message.putField((Category) PasswordRequestField.STRING_REF, (Object) statementField.getItem().getOldPassword());

		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type10;
	}
}

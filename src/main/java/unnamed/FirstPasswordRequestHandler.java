package unnamed;

public class FirstPasswordRequestHandler extends BaseRequest {

	/**
	 * Copies the held item's name, path and description into three message fields and returns the same
	 * encoder.
	 */
	protected RecordEncoder fillMessage(Attribute data, RecordEncoder message) {
		PasswordChangeRequest statementField = (PasswordChangeRequest) data.getEntry();

		message.putField((Category) RefType.DEFAULT_REF, (Object) statementField.getItem().getName());
		message.putField((Category) RefType.BYTES_REF, (Object) statementField.getItem().getPath());
		message.putField((Category) RefType.STRING_REF, (Object) statementField.getItem().getDescription());

		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type10;
	}
}

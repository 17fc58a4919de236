package unnamed;

public class FirstPasswordRequestHandler extends BaseRequest {

	/**
	 * Copies the held item's user name, new password and old password into three message fields and
	 * returns the same encoder.
	 */
	protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
		PasswordChangeRequest passwordChange = (PasswordChangeRequest) request.getEntry();

		message.putField(PasswordRequestField.DEFAULT_REF, passwordChange.getItem().getUserName());
		message.putField(PasswordRequestField.BYTES_REF, passwordChange.getItem().getNewPassword());
		message.putField(PasswordRequestField.STRING_REF, passwordChange.getItem().getOldPassword());

		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type10;
	}
}

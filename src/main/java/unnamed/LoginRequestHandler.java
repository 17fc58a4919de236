package unnamed;

/**
 * The login request (type 00): the header carries the user name and password; the body is the
 * item's user name.
 */
public class LoginRequestHandler extends AbstractRequest {

	protected RecordEncoder newMessage() {
		return new RecordEncoder(SingleValueType.class);
	}

	protected RecordEncoder fillMessage(Envelope item, RecordEncoder message) {
		message.putField(SingleValueType.SINGLE, ((LoginRequest) item.getEntry()).getUserName());
		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type00;
	}
}

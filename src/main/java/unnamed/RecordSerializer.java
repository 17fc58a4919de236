package unnamed;

/**
 * The login request (type 00): the header carries the user name and password; the body is the
 * item's label.
 */
public class RecordSerializer extends AbstractRequest {

	protected RecordEncoder newMessage() {
		return new RecordEncoder(SingleValueType.class);
	}

	protected RecordEncoder fillMessage(Attribute item, RecordEncoder message) {
		message.putField(SingleValueType.SINGLE, ((LoginRequest) item.getEntry()).getLabel());
		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type00;
	}
}

package unnamed;

public class TrackingRequestHandler extends AbstractRequest {
	static Class profileClass = null;

	/**
	 * Class BorderConstant is looked up once and cached in profileClass. A lookup failure is thrown as
	 * MessageError.
	 */
	protected RecordEncoder newMessage() {
		Class clazz = null;

		if (profileClass == null)
			try {
				clazz = (profileClass = Class.forName("unnamed.BorderConstant"));
			} catch (ClassNotFoundException e) {
				throw new MessageError(e.getMessage());
			}
		else
			clazz = profileClass;
		return new RecordEncoder(clazz);
	}

	protected RecordEncoder fillMessage(Attribute attr, RecordEncoder message) {
		// The attribute value must be a TrackingRequest, otherwise a ClassCastException is
		// thrown.
		TrackingRequest req = (TrackingRequest) attr.getEntry();

		message.putField(BorderConstant.primary, req.getAccount());
		message.putField(BorderConstant.secondary, req.getSequenceId());

		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type27;
	}

}

package unnamed;

public class TrackingRequestHandler extends AbstractRequest {
	static Class messageClass = null;

	/**
	 * Class BorderConstant is looked up once and cached in messageClass. A lookup failure is thrown as
	 * MessageError.
	 */
	protected RecordEncoder newMessage() {
		Class clazz = null;

		if (messageClass == null)
			try {
				clazz = (messageClass = Class.forName("unnamed.BorderConstant"));
			} catch (ClassNotFoundException e) {
				throw new MessageError(e.getMessage());
			}
		else
			clazz = messageClass;
		return new RecordEncoder(clazz);
	}

	protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
		// The envelope's entry must be a TrackingRequest, otherwise a ClassCastException is
		// thrown.
		TrackingRequest tracking = (TrackingRequest) request.getEntry();

		message.putField(BorderConstant.primary, tracking.getAccount());
		message.putField(BorderConstant.secondary, tracking.getSequenceId());

		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type27;
	}

}

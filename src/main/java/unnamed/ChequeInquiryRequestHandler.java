package unnamed;

public class ChequeInquiryRequestHandler extends AbstractRequest {

	/**
	 * Loads class HashOption once and keeps it in messageClass. A missing class becomes a MessageError.
	 */
	protected RecordEncoder newMessage() {
		Class cls = messageClass;
		if (cls == null) {
			try {
				cls = Class.forName("unnamed.HashOption");
			} catch (ClassNotFoundException e) {
				throw new MessageError(e.getMessage());
			}
			messageClass = cls;
		}
		return new RecordEncoder(cls);
	}

	protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
		// The envelope's entry must be a ChequeInquiryRequest with its account set. Its cheque number,
		// owner name and account value fill SECONDARY, FALLBACK and PRIMARY.
		ChequeInquiryRequest inquiry = (ChequeInquiryRequest)request.getEntry();
		message.putField(HashOption.SECONDARY, inquiry.getChequeNumber());
		message.putField(HashOption.FALLBACK, inquiry.getOwnerName());
		message.putField(HashOption.PRIMARY, inquiry.getAccount().getValue());
		return message;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type02;
	}

	static Class messageClass;
}

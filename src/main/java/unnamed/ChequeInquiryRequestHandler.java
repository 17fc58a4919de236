package unnamed;

public class ChequeInquiryRequestHandler extends AbstractRequest {

	/**
	 * Loads class HashOption once and keeps it in osClass. A missing class becomes a MessageError.
	 */
	protected RecordEncoder newMessage() {
		Class cls = osClass;
		if (cls == null) {
			try {
				cls = Class.forName("unnamed.HashOption");
			} catch (ClassNotFoundException cnfe) {
				throw new MessageError(cnfe.getMessage());
			}
			osClass = cls;
		}
		return new RecordEncoder(cls);
	}

	protected RecordEncoder fillMessage(Attribute attribute, RecordEncoder om) {
		// The attribute value must be an ChequeInquiryRequest with its account set. Its title, name2 and
		// account value fill SECONDARY, FALLBACK and PRIMARY.
		ChequeInquiryRequest entry = (ChequeInquiryRequest)attribute.getEntry();
		om.putField((Category) HashOption.SECONDARY, (Object) entry.getChequeNumber());
		om.putField((Category) HashOption.FALLBACK, (Object) entry.getOwnerName());
		om.putField((Category) HashOption.PRIMARY, (Object) entry.getAccount().getValue());
		return om;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type02;
	}

	static Class osClass;
}

package unnamed;

public class OsRecordHandler extends AbstractRequest {

	/**
	 * Loads class "os" once and keeps it in osClass. A missing class becomes a ClassLookupError.
	 */
	protected RecordEncoder newMessage() {
		Class cls = osClass;
		if (cls == null) {
			try {
				cls = Class.forName("os");
			} catch (ClassNotFoundException cnfe) {
				throw new ClassLookupError(cnfe.getMessage());
			}
			osClass = cls;
		}
		return new RecordEncoder(cls);
	}

	protected RecordEncoder fillMessage(Attribute attribute, RecordEncoder om) {
		// The attribute value must be an AccountEntry with its account set. Its title, name2 and
		// account value fill SECONDARY, FALLBACK and PRIMARY.
		AccountEntry entry = (AccountEntry)attribute.getValue();
		om.putField((Category) os.SECONDARY, (Object) entry.getTitle());
		om.putField((Category) os.FALLBACK, (Object) entry.getName2());
		om.putField((Category) os.PRIMARY, (Object) entry.getAccount().getValue());
		return om;
	}

	public ServiceType getMessageType() {
		return ServiceType.Type02;
	}

	static Class osClass;
}

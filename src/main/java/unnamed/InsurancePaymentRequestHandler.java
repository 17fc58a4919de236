package unnamed;

public class InsurancePaymentRequestHandler extends AbstractRequest {
    /**
     * Looked up by name on first use and cached, without synchronization.
     */
    static Class maClass;

    /** Creates a new, empty record for class MacOption */
    protected RecordEncoder newMessage() {
        if (maClass == null) {
            try {
                maClass = Class.forName("unnamed.MacOption");
            } catch (ClassNotFoundException e) {
                throw new MessageError(e.getMessage());
            }
        }
        return new RecordEncoder(maClass);
    }

    /** Fills the record from the attribute's entry **/
    protected RecordEncoder fillMessage(Attribute message, RecordEncoder m) {
        // The attribute's entry must be a InsurancePaymentRequest. The timestamp is boxed as a Long.
        InsurancePaymentRequest e = (InsurancePaymentRequest) message.getEntry();
        m.putField(MacOption.SECONDARY, new Long(e.getAmount()));
        m.putField((Category) MacOption.TERTIARY, (Object) e.getPaymentId());
        // The nested entry must be non-null.
        m.putField((Category) MacOption.PRIMARY, (Object) e.getAccount().getValue());
        return m;
    }

    /** The type of service */
    public ServiceType getMessageType() {
        return ServiceType.Type08;
    }

    /** Always true. */
    protected boolean needsSecondPassword() {
        // Every record from this factory requires the second password.
        return true;
    }
}

package unnamed;

public class InsurancePaymentRequestHandler extends AbstractRequest {
    /**
     * Looked up by name on first use and cached, without synchronization.
     */
    static Class messageClass;

    /** Creates a new, empty record for class MacOption */
    protected RecordEncoder newMessage() {
        if (messageClass == null) {
            try {
                messageClass = Class.forName("unnamed.MacOption");
            } catch (ClassNotFoundException e) {
                throw new MessageError(e.getMessage());
            }
        }
        return new RecordEncoder(messageClass);
    }

    /** Fills the record from the envelope's entry **/
    protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
        // The envelope's entry must be an InsurancePaymentRequest. The amount is boxed as a Long.
        InsurancePaymentRequest payment = (InsurancePaymentRequest) request.getEntry();
        message.putField(MacOption.SECONDARY, new Long(payment.getAmount()));
        message.putField(MacOption.TERTIARY, payment.getPaymentId());
        // The account must be non-null.
        message.putField(MacOption.PRIMARY, payment.getAccount().getValue());
        return message;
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

/*
 * Builds the bill-payment request message. newMessage creates a RecordEncoder for the
 * LayoutConstant class, which is loaded by name once and cached in a static field. fillMessage
 * copies the bill ID, payment ID, amount and account value into that message's fields. The request
 * reports ServiceType.Type04 and asks for a second password.
 */
package unnamed;

public class BillPaymentRequestHandler extends AbstractRequest {
    static Class messageClass;

    @Override
    protected RecordEncoder newMessage() {
        try {
            if (messageClass == null) messageClass = Class.forName("unnamed.LayoutConstant");
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked MessageError carrying the loader's message.
            throw new MessageError(e.getMessage());
        }
        return new RecordEncoder(messageClass);
    }

    @Override
    protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
        // The envelope's entry must be a BillPaymentRequest, or the cast throws.
        BillPaymentRequest bill = (BillPaymentRequest) request.getEntry();

        message.putField(LayoutConstant.tertiary, bill.getBillId());
        message.putField(LayoutConstant.quaternary, bill.getPaymentId());
        message.putField(LayoutConstant.secondary, bill.getAmount());
        message.putField(LayoutConstant.primary, bill.getAccount().getValue());

        return message;
    }


    @Override
    public ServiceType getMessageType() {
        return ServiceType.Type04;
    }

    @Override
    protected boolean needsSecondPassword() {
        return true;
    }
}

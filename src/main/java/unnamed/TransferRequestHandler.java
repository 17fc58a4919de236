package unnamed;

public class TransferRequestHandler extends AbstractRequest {
    static Class acClass;

    protected RecordEncoder newMessage() {
        // The class is looked up by name once and then cached. A lookup failure is rethrown as
        // MessageError.
        if (acClass == null) {
            try {
                acClass = Class.forName("unnamed.ChoiceFlag");
            } catch (ClassNotFoundException err) {
                throw new MessageError(err.getMessage());
            }
        }
        return new RecordEncoder(acClass);
    }

    protected RecordEncoder fillMessage(Attribute context, RecordEncoder msg) {
        TransferRequest data = (TransferRequest) context.getEntry();
        msg.putField(ChoiceFlag.LAST_FLAG, new Long(data.getAmount()));
        msg.putField((Category) ChoiceFlag.DISABLED_FLAG, (Object) data.getNote());
        msg.putField((Category) ChoiceFlag.ALT_FLAG, (Object) data.getPayment().getValue());
        msg.putField((Category) ChoiceFlag.DEFAULT_FLAG, (Object) data.getDetails().getValue());
        return msg;
    }

    public ServiceType getMessageType() {
        return ServiceType.Type06;
    }

    /**
     * Returns true, marking this request as needing the second password.
     */
    protected boolean needsSecondPassword() {
        return true;
    }
}

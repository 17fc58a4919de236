package unnamed;

public class StatementRequestHandler extends AbstractRequest {
    static Class lyClass;

    protected RecordEncoder newMessage() {
        // The class is looked up by name once and then cached. A lookup failure is rethrown as
        // MessageError.
        if (lyClass == null) {
            try {
                lyClass = Class.forName("unnamed.AltCommand");
            } catch (ClassNotFoundException err) {
                throw new MessageError(err.getMessage());
            }
        }
        return new RecordEncoder(lyClass);
    }

    protected RecordEncoder fillMessage(Attribute context, RecordEncoder msg) {
        StatementRequest data = (StatementRequest) context.getEntry();
        msg.putField((Category) AltCommand.PRIMARY_ALT, (Object) data.getAccount().getValue());

        // Both dates go through the shared DateFormatter, end date first. The amount is boxed as a
        // Long.
        msg.putField(AltCommand.TERTIARY_ALT, DateFormatter
                .getInstance().format(data.getEndDate()));
        msg.putField(AltCommand.QUATERNARY_ALT, DateFormatter
                .getInstance().format(data.getStartDate()));
        msg.putField(AltCommand.SECONDARY_ALT, new Long(data.getLineCount()));

        return msg;
    }

    public ServiceType getMessageType() {
        return ServiceType.Type09;
    }

}

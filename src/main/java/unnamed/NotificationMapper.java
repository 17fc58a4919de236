package unnamed;

public class NotificationMapper extends AbstractRequest {
    static Class acClass;

    protected RecordEncoder newMessage() {
        // The class is looked up by name once and then cached. A lookup failure is rethrown as
        // DefaultRecord.
        if (acClass == null) {
            try {
                acClass = Class.forName("ac");
            } catch (ClassNotFoundException err) {
                throw new DefaultRecord(err.getMessage());
            }
        }
        return new RecordEncoder(acClass);
    }

    protected RecordEncoder fillMessage(Attribute context, RecordEncoder msg) {
        Notification data = (Notification) context.getValue();
        msg.putField(ac.LAST_FLAG, new Long(data.getTime()));
        msg.putField((Category) ac.DISABLED_FLAG, (Object) data.getText());
        msg.putField((Category) ac.ALT_FLAG, (Object) data.getTarget().getCode());
        msg.putField((Category) ac.DEFAULT_FLAG, (Object) data.getSource().getCode());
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

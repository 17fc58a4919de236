/*
 * Builds the request record for the ServiceType.Type06 service: newMessage creates an encoder for
 * the record class, and fillMessage copies the amount, note, destination and source from the
 * envelope's TransferRequest. It also reports that a second password is needed.
 */
package unnamed;

public class TransferRequestHandler extends AbstractRequest {
    static Class messageClass;

    protected RecordEncoder newMessage() {
        // The class is looked up by name once and then cached. A lookup failure is rethrown as
        // MessageError.
        if (messageClass == null) {
            try {
                messageClass = Class.forName("unnamed.ChoiceFlag");
            } catch (ClassNotFoundException err) {
                throw new MessageError(err.getMessage());
            }
        }
        return new RecordEncoder(messageClass);
    }

    protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
        // The envelope entry must be a TransferRequest, or this cast throws ClassCastException.
        TransferRequest transfer = (TransferRequest) request.getEntry();
        // The amount is boxed as a Long.
        message.putField(ChoiceFlag.LAST_FLAG, new Long(transfer.getAmount()));
        message.putField(ChoiceFlag.DISABLED_FLAG, transfer.getNote());
        message.putField(ChoiceFlag.ALT_FLAG, transfer.getDestination().getValue());
        message.putField(ChoiceFlag.DEFAULT_FLAG, transfer.getSource().getValue());
        return message;
    }

    public ServiceType getMessageType() {
        return ServiceType.Type06;
    }

    /**
     * Returns true for every request this handler builds.
     */
    protected boolean needsSecondPassword() {
        return true;
    }
}

/*
 * Builds the request record for the ServiceType.Type09 service: newMessage creates an encoder for
 * the record class, then fillMessage copies the account, end date, start date and line count from
 * the envelope's StatementRequest.
 */
package unnamed;

public class StatementRequestHandler extends AbstractRequest {
    /**
     * Static, so one lookup serves every instance of this handler.
     */
    static Class messageClass;

    protected RecordEncoder newMessage() {
        // The class is looked up by name once and then cached. A lookup failure is rethrown as
        // MessageError.
        if (messageClass == null) {
            try {
                messageClass = Class.forName("unnamed.AltCommand");
            } catch (ClassNotFoundException err) {
                throw new MessageError(err.getMessage());
            }
        }
        return new RecordEncoder(messageClass);
    }

    protected RecordEncoder fillMessage(Envelope request, RecordEncoder message) {
        // The envelope entry must be a StatementRequest, or this cast throws ClassCastException.
        StatementRequest statement = (StatementRequest) request.getEntry();
        message.putField(AltCommand.PRIMARY_ALT, statement.getAccount().getValue());

        message.putField(AltCommand.TERTIARY_ALT, DateFormatter
                .getInstance().format(statement.getEndDate()));
        message.putField(AltCommand.QUATERNARY_ALT, DateFormatter
                .getInstance().format(statement.getStartDate()));
        // The line count is boxed as a Long.
        message.putField(AltCommand.SECONDARY_ALT, new Long(statement.getLineCount()));

        return message;
    }

    public ServiceType getMessageType() {
        return ServiceType.Type09;
    }

}

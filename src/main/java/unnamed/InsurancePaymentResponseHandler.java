package unnamed;

import java.util.Date;

public class InsurancePaymentResponseHandler extends ResponseHandler {
    /**
     * Class objects are looked up by name on first use and cached. The lazy check is not
     * synchronized.
     */
    static Class messageClass;
    static Class responseClass;

    protected ParsedReply parseSuccess(String reply) {
        ContextHolder holder = new ContextHolder();
        if (messageClass == null) {
            try {
                messageClass = Class.forName("unnamed.KindOption");
            } catch (ClassNotFoundException e) {
                // A failed lookup surfaces as MessageError.
                throw new MessageError(e.getMessage());
            }
        }
        // Every field is parsed from the same reply. Each converter sets the type that the cast
        // expects.
        MessageFieldParser parser = new MessageFieldParser(messageClass, reply);
        DatedReferenceRecord record = new DatedReferenceRecord();
        record.setDate((Date) parser.parse(KindOption.OPTION_D, DateConverter.getInstance()));
        record.setReference(parser.parseString(KindOption.OPTION_C));
        record.setDescription(parser.parseString(KindOption.OPTION_E));
        record.setMarker((ValueMarker) parser.parse(KindOption.OPTION_A, ResultCodeConverter.getInstance()));
        record.setAmount((Long) parser.parse(KindOption.OPTION_F, LongConverter.getInstance()));
        holder.setPayload(record);
        return holder;
    }

    /** Class of the records created by this factory **/
    protected Class getResponseClass() {
        if (responseClass == null) {
            try {
                responseClass = Class.forName("unnamed.DatedReferenceRecord");
            } catch (ClassNotFoundException e) {
                throw new MessageError(e.getMessage());
            }
        }
        return responseClass;
    }

    /** The code of the message type **/
    protected String getTypeCode() {
        // The same code as InsurancePaymentRequestHandler's ServiceType.Type08.
        return ServiceType.Type08.getCode();
    }
}

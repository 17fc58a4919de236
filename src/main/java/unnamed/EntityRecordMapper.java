package unnamed;

import java.util.Date;

public class EntityRecordMapper extends ComponentFactory {
    /**
     * Class objects are looked up by name on first use and cached. The lazy check is not
     * synchronized.
     */
    static Class mbClass;
    static Class gyClass;

    protected Renderable createDefault(String value) {
        ContextHolder holder = new ContextHolder();
        if (mbClass == null) {
            try {
                mbClass = Class.forName("mb");
            } catch (ClassNotFoundException e) {
                // A failed lookup surfaces as MissingClassException.
                throw new MissingClassException(e.getMessage());
            }
        }
        // Every field is parsed from the same value. Each converter sets the type that the cast
        // expects.
        MessageFieldParser parser = new MessageFieldParser(mbClass, value);
        gy record = new gy();
        record.setDate((Date) parser.parse(mb.huge, Converters.dateConverter()));
        record.setReference(parser.parseString(mb.medium));
        record.setDescription(parser.parseString(mb.large));
        record.setMarker((ValueMarker) parser.parse(mb.small, Factory.markerConverter()));
        record.setAmount((Long) parser.parse(mb.giant, ClockSource.longConverter()));
        holder.setPayload(record);
        return holder;
    }

    /** Class of the records created by this factory **/
    protected Class getComponentClass() {
        if (gyClass == null) {
            try {
                gyClass = Class.forName("gy");
            } catch (ClassNotFoundException e) {
                throw new MissingClassException(e.getMessage());
            }
        }
        return gyClass;
    }

    /** The code of the message type **/
    protected String getTypeName() {
        // The same code as MetaRecordFactory's ServiceType.Type08.
        return ServiceType.Type08.getCode();
    }
}

package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds the comma-separated request record: the header fields in the order they were added, then
 * the message class's fields in its values() order. Every value is followed by a comma; a field
 * left unset is sent empty.
 */
public class RecordEncoder {
	private MessageField[] fields;
	private Vector header = new Vector();
	private Hashtable body = new Hashtable();

	public RecordEncoder(Class messageClass) {
		try {
			fields = ((MessageField) messageClass.newInstance()).values();
		} catch (Exception e) {
			throw new MessageError(e.getMessage());
		}
	}

	public void addField(MessageField field, Object value) {
		header.addElement(value);
	}

	public void putField(MessageField field, Object value) {
		if (value != null) {
			body.put(field, value);
		}
	}

	public String build() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < header.size(); i++) {
			append(sb, header.elementAt(i));
		}
		for (int i = 0; i < fields.length; i++) {
			append(sb, body.get(fields[i]));
		}
		return sb.toString();
	}

	private static void append(StringBuffer sb, Object value) {
		sb.append(value == null ? "" : value.toString()).append(',');
	}
}

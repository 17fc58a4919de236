package unnamed;

/**
 * Reads a whole number. An empty field gives null, or 0 from the zeroWhenEmpty converter.
 */
public class LongConverter implements FieldConverter {
	private static LongConverter instance;
	private static LongConverter withDefault;

	private Long empty;

	public static LongConverter getInstance() {
		if (instance == null) {
			instance = new LongConverter(null);
		}
		return instance;
	}

	public static LongConverter zeroWhenEmpty() {
		if (withDefault == null) {
			withDefault = new LongConverter(new Long(0));
		}
		return withDefault;
	}

	private LongConverter(Long empty) {
		this.empty = empty;
	}

	public Object format(Object text) {
		String s = ((String) text).trim();
		return s.length() == 0 ? empty : new Long(Long.parseLong(s));
	}
}

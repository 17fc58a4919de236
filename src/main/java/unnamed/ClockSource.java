package unnamed;

/**
 * Reads a whole number. An empty field gives null, or 0 from the defaultValue converter.
 */
public class ClockSource implements FieldConverter {
	private static ClockSource instance;
	private static ClockSource withDefault;

	private Long empty;

	public static ClockSource getInstance() {
		if (instance == null) {
			instance = new ClockSource(null);
		}
		return instance;
	}

	public static ClockSource longConverter() {
		return getInstance();
	}

	public static ClockSource defaultValue() {
		if (withDefault == null) {
			withDefault = new ClockSource(new Long(0));
		}
		return withDefault;
	}

	private ClockSource(Long empty) {
		this.empty = empty;
	}

	public Object format(Object text) {
		String s = ((String) text).trim();
		return s.length() == 0 ? empty : new Long(Long.parseLong(s));
	}
}

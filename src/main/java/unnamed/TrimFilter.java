package unnamed;

/**
 * Reads a text field without its surrounding spaces.
 */
public class TrimFilter implements FieldConverter {
	private static TrimFilter instance;

	public static TrimFilter getInstance() {
		if (instance == null) {
			instance = new TrimFilter();
		}
		return instance;
	}

	private TrimFilter() {
	}

	public Object format(Object text) {
		return ((String) text).trim();
	}
}

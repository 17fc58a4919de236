package unnamed;

/**
 * Turns a reply's result code into its AppInfo.
 */
public class Factory implements FieldConverter {
	private static Factory instance;

	public static Factory getInstance() {
		if (instance == null) {
			instance = new Factory();
		}
		return instance;
	}

	public static Factory markerConverter() {
		return getInstance();
	}

	public static Factory defaultValue() {
		return getInstance();
	}

	private Factory() {
	}

	public Object create(String code) {
		return format(code);
	}

	public Object format(Object code) {
		return AppInfo.fromCode((String) code);
	}
}

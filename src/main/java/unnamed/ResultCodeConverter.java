package unnamed;

/**
 * Turns a reply's result code into its ResultCode.
 */
public class ResultCodeConverter implements FieldConverter {
	private static ResultCodeConverter instance;

	public static ResultCodeConverter getInstance() {
		if (instance == null) {
			instance = new ResultCodeConverter();
		}
		return instance;
	}

	public static ResultCodeConverter markerConverter() {
		return getInstance();
	}

	public static ResultCodeConverter defaultValue() {
		return getInstance();
	}

	private ResultCodeConverter() {
	}

	public Object create(String code) {
		return format(code);
	}

	public Object format(Object code) {
		return ResultCode.fromCode((String) code);
	}
}

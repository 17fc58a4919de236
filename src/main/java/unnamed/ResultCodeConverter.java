/*
 * Provides a shared FieldConverter whose format casts its argument to String and passes it to
 * ResultCode.fromCode. The result is therefore always a ResultCode constant, never null.
 */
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

	private ResultCodeConverter() {
	}

	public Object format(Object code) {
		// A non-String argument fails with a ClassCastException.
		return ResultCode.fromCode((String) code);
	}
}

/*
 * Lazily created shared converter that formats a Date as yyyyMMdd text, returning an empty string
 * for null input.
 */
package unnamed;

import java.util.Date;

public class DateFormatter implements FieldConverter {
	
	private static DateFormatter instance;
	
	public static DateFormatter getInstance() {
		if(instance == null) {
			instance = new DateFormatter();
		}
		return instance;
	}

	public Object format(Object source) {
		return source != null ? DateUtil.format((Date) source, "yyyyMMdd") : "";
	}

}

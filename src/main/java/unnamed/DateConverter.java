/*
 * A lazily created, unsynchronized singleton that reads a yyyyMMdd field into a Date.
 */
package unnamed;

import java.util.Calendar;

/**
 * Reads a date written yyyyMMdd; an empty field gives null.
 */
public class DateConverter implements FieldConverter {
	private static DateConverter instance;

	public static DateConverter getInstance() {
		if (instance == null) {
			instance = new DateConverter();
		}
		return instance;
	}

	private DateConverter() {
	}

	public Object format(Object text) {
		String s = ((String) text).trim();
		if (s.length() == 0) {
			return null;
		}
		// Fields that are not set keep the current time of day from getInstance. Text shorter than
		// eight characters or not numeric throws.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Integer.parseInt(s.substring(0, 4)));
		// Calendar counts months from 0, so the text 03 sets MONTH to 2.
		c.set(Calendar.MONTH, Integer.parseInt(s.substring(4, 6)) - 1);
		c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(s.substring(6, 8)));
		return c.getTime();
	}
}

/*
 * Splits a Date into year, month, day, hour, minute and second, using the default Calendar time
 * zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar fields of a time, month counted from 1.
 */
public class DateTimeParts {
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;

	public DateTimeParts(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January becomes 1.
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		second = c.get(Calendar.SECOND);
	}
}

/*
 * Parses eight-digit year-month-day strings and formats dates through formatter objects that are
 * built once per pattern and locale, then kept in a static cache and reused by every later call.
 */
package unnamed;

import java.util.Date;
import java.util.Hashtable;

public class DateUtil
{

	// ///////////////////////////////////////////
	// Class Fields
	// ///////////////////////////////////////////

	private static Hashtable cache = new Hashtable();

	// ///////////////////////////////////////////
	// Public Methods
	// ///////////////////////////////////////////

	public static Date parseDate(
			String date)
	{
		// the year, month and day digits are only checked to be numbers
		Integer.parseInt(date.substring(0, 4));
		// A string shorter than eight characters throws StringIndexOutOfBoundsException on these
		// substring calls, and a field that is not a number throws NumberFormatException.
		Integer.parseInt(date.substring(4, 6));
		Integer.parseInt(date.substring(6, 8));
		// The returned date is built from those digits by the reply parser's date converter.
		return (Date) DateConverter.getInstance().format(date);
	}

	public static String format(
			Date date,
			String pattern)
	{
		return format(date, pattern, NullSentinel.DEFAULT);
	}

	public static String format(
			Date date,
			String pattern,
			NullSentinel locale)
	{
		// The cached formatter is shared across calls; it receives the date once wrapped in a
		// holder and once directly.
		ConstantObject formatter = getConstant(pattern, locale);
		DateHolder wrapper = new NonComparable();
		wrapper.setDate(date);
		formatter.writeTo(wrapper);
		return formatter.formatDate(date);
	}

	// ///////////////////////////////////////////
	// Class Methods
	// ///////////////////////////////////////////

	private static NullConstant getConstant(
			String pattern,
			NullSentinel locale)
	{
		return (NullConstant) lookup(pattern, locale, true);
	}

	private static Object lookup(
			String pattern,
			NullSentinel locale,
			boolean calendar)
	{
		// Example: pattern "dd/MM" with a null locale gives key "dd/MMtrue"; entries are only ever
		// added to the cache, never removed.
		String key = pattern;
		if (locale != null)
		{
			key += locale.toString();
		}
		key += calendar;
		if (cache.get(key) == null)
		{
			if (locale != null)
			{
				cache.put(key, new NullConstant(pattern,
						locale));
			}
			else
			{
				cache.put(key, new NullConstant(pattern));
			}
		}
		return cache.get(key);
	}
}

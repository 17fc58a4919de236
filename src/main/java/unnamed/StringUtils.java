package unnamed;

import java.util.Vector;

public class StringUtils {

	/**
	 * Splits at every separator and keeps empty tokens, the last one included: "a,,b," gives
	 * "a", "", "b" and "".
	 */
	public static String[] split(String text, String separator) {
		Vector tokens = new Vector();
		int start = 0;
		int end;
		while ((end = text.indexOf(separator, start)) != -1) {
			tokens.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		tokens.addElement(text.substring(start));
		String[] result = new String[tokens.size()];
		tokens.copyInto(result);
		return result;
	}

	public static boolean isNotBlank(String text) {
		return StringUtils2.isNotEmpty(text);
	}

	public static String pad(String text, int length, Flag mode) {
		return StringUtils2.pad(text, length, mode == Flag.FIRST ? ModeToken.FIRST : ModeToken.SECOND);
	}
}

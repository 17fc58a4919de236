package unnamed;

/**
 * Text fields of list items; a missing field reads as empty text.
 */
public class ParseUtil {
	public static String toText(String text) {
		return text == null ? "" : text;
	}
}

package unnamed;

/**
 * Turns one value into another: a reply field's text into its value, or a value into its text.
 */
public interface FieldConverter {
	Object format(Object value);
}

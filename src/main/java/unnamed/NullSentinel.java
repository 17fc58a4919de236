package unnamed;

/**
 * Locale slot of a date formatter; DEFAULT is the default one.
 */
public class NullSentinel {
	public static final NullSentinel DEFAULT = new NullSentinel();
}

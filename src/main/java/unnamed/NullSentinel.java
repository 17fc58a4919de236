package unnamed;

/**
 * Locale slot of a date formatter; slotE is the default one.
 */
public class NullSentinel {
	public static final NullSentinel slotE = new NullSentinel();
}

package unnamed;

/**
 * Shared BigNumber values 0 to 4, created once for reuse.
 */
public interface StateConstants {
	public static final BigNumber STATE_0 = BigNumber.valueOf(0L);
	public static final BigNumber STATE_1 = BigNumber.valueOf(1L);
	public static final BigNumber STATE_2 = BigNumber.valueOf(2L);
	public static final BigNumber STATE_3 = BigNumber.valueOf(3L);
	public static final BigNumber STATE_4 = BigNumber.valueOf(4L);
}

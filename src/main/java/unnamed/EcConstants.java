package unnamed;

import java.math.BigInteger;

/**
 * Shared BigInteger values 0 to 4, created once for reuse.
 */
public interface EcConstants {
	public static final BigInteger STATE_0 = BigInteger.valueOf(0L);
	public static final BigInteger STATE_1 = BigInteger.valueOf(1L);
	public static final BigInteger STATE_2 = BigInteger.valueOf(2L);
	public static final BigInteger STATE_3 = BigInteger.valueOf(3L);
	public static final BigInteger STATE_4 = BigInteger.valueOf(4L);
}

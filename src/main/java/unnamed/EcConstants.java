/*
 * Small shared BigInteger constants. EcDomainParameters and EcKeyPairGenerator implement this
 * interface to use them unqualified, while FieldElement names EcConstants.ZERO directly.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Shared BigInteger values 0 to 4, created once for reuse.
 */
public interface EcConstants {
	public static final BigInteger ZERO = BigInteger.valueOf(0L);
	public static final BigInteger ONE = BigInteger.valueOf(1L);
	public static final BigInteger TWO = BigInteger.valueOf(2L);
	public static final BigInteger THREE = BigInteger.valueOf(3L);
	public static final BigInteger FOUR = BigInteger.valueOf(4L);
}

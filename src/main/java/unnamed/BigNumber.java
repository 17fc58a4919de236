package unnamed;

import java.math.BigInteger;
import java.util.Random;

/**
 * Arbitrary-precision integer: the JDK BigInteger under the names and result types the callers use.
 */
public class BigNumber extends BigInteger {

	public BigNumber(byte[] val) {
		super(val);
	}

	public BigNumber(int numBits, Random rnd) {
		super(numBits, rnd);
	}

	public BigNumber(String val) {
		super(val);
	}

	public BigNumber(String val, int radix) {
		super(val, radix);
	}

	static BigNumber of(BigInteger v) {
		return v instanceof BigNumber ? (BigNumber) v : new BigNumber(v.toByteArray());
	}

	public static BigNumber valueOf(long val) {
		return of(BigInteger.valueOf(val));
	}

	public BigNumber add(BigInteger val) {
		return of(super.add(val));
	}

	public BigNumber subtract(BigInteger val) {
		return of(super.subtract(val));
	}

	public BigNumber multiply(BigInteger val) {
		return of(super.multiply(val));
	}

	public BigNumber mod(BigInteger m) {
		return of(super.mod(m));
	}

	public BigNumber modPow(BigInteger e, BigInteger m) {
		return of(super.modPow(e, m));
	}

	public BigNumber modInverse(BigInteger m) {
		return of(super.modInverse(m));
	}

	public BigNumber shiftLeft(int n) {
		return of(super.shiftLeft(n));
	}

	public BigNumber shiftRight(int n) {
		return of(super.shiftRight(n));
	}

	public byte[] toBytes() {
		return toByteArray();
	}

	public byte[] getEncoded() {
		return toByteArray();
	}

	public int getName() {
		return bitLength();
	}
}

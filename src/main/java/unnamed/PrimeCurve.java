/*
 * Models a short Weierstrass curve over a prime field. The constructor turns a and b into
 * FieldElements tied to q, and fromBigInteger wraps any coordinate the same way. decodePoint
 * parses the leading format byte, cuts out fixed-width coordinates, and builds an EcPoint from
 * those elements.
 */
package unnamed;

import java.math.BigInteger;

/**
 * The curve y^2 = x^3 + ax + b over the prime field of order q, q = 3 mod 4.
 */
public class PrimeCurve extends EcCurve {
	private final BigInteger q;

	public PrimeCurve(BigInteger q, BigInteger a, BigInteger b) {
		// q must be set first, because fromBigInteger on the next two lines builds elements with
		// it.
		this.q = q;
		this.a = fromBigInteger(a);
		this.b = fromBigInteger(b);
	}

	public FieldElement fromBigInteger(BigInteger x) {
		return new FieldElement(q, x);
	}

	/**
	 * Decodes a point: 00 (infinity), 02/03 followed by x (compressed) or 04 followed by x and y.
	 */
	public AbstractGroupElement decodePoint(byte[] encoded) {
		// Coordinate width in bytes, rounded up; for example, a 256-bit q gives 32, so a
		// compressed point has 33 bytes and an uncompressed one has 65.
		int len = (q.bitLength() + 7) / 8;
		switch (encoded[0]) {
		case 0x00:
			return getInfinity();
		case 0x02:
		case 0x03: {
			if (encoded.length != len + 1) {
				throw new IllegalArgumentException("Incorrect length for compressed encoding");
			}
			FieldElement x = fromBigInteger(new BigInteger(slice(encoded, 1, len)));
			FieldElement rhs = x.square().add(a).multiply(x).add(b);
			// Takes rhs to the power (q + 1) / 4, which yields a square root when q = 3 mod 4 and
			// rhs is a square.
			BigInteger y = rhs.toBigInteger().modPow(q.add(EcConstants.ONE).shiftRight(2), q);
			// Squaring the candidate again catches an x whose rhs has no root, meaning no point on
			// the curve has that x.
			if (!fromBigInteger(y).square().equals(rhs)) {
				throw new IllegalArgumentException("Invalid point compression");
			}
			// The root found may have either parity. If its low bit does not match the prefix
			// (0x03 means odd), q - y is the other root.
			if (y.testBit(0) != (encoded[0] == 0x03)) {
				y = q.subtract(y);
			}
			return new EcPoint(this, x, fromBigInteger(y), true);
		}
		case 0x04: {
			if (encoded.length != 2 * len + 1) {
				throw new IllegalArgumentException("Incorrect length for uncompressed encoding");
			}
			return new EcPoint(this, fromBigInteger(new BigInteger(slice(encoded, 1, len))),
					fromBigInteger(new BigInteger(slice(encoded, 1 + len, len))));
		}
		default:
			throw new IllegalArgumentException("Invalid point encoding " + encoded[0]);
		}
	}

	private static byte[] slice(byte[] b, int off, int len) {
		// The extra leading zero byte keeps BigInteger from reading a coordinate whose top bit is
		// set, such as 0x80..., as negative.
		byte[] r = new byte[len + 1];
		System.arraycopy(b, off, r, 1, len);
		return r;
	}

	public AbstractGroupElement getInfinity() {
		return new EcPoint(this, null, null);
	}
}

/*
 * Affine point on a curve with coefficient a, giving the group law through the short Weierstrass
 * formulas plus the standard point encoding. add handles the identity and the inverse case, sends
 * equal points to twice, and otherwise uses the chord slope, while twice uses the tangent slope.
 * Sums built by add carry no compression flag, whereas twice and negate keep it.
 */
package unnamed;

public class EcPoint extends AbstractGroupElement {

	public EcPoint(EcCurve curve, FieldElement x, FieldElement y) {
		this(curve, x, y, false);
	}

	public EcPoint(EcCurve curve, FieldElement x, FieldElement y, boolean withCompression) {
		super(curve, x, y);

		// Both coordinates null is allowed; exactly one null is rejected.
		if ((x != null && y == null) || (x == null && y != null))
		{
			throw new IllegalArgumentException("Exactly one of the field elements is null");
		}

		this.compressed = withCompression;
	}

	public byte[] getEncoded() {
		if (isInfinity()) {
			// Infinity encodes as the single byte 0x00.
			return new byte[1];
		}

		// Both coordinates are padded to this length, so with 32-byte elements a compressed
		// encoding is 33 bytes and an uncompressed one 65.
		int byteLength = converter.encodedLength(x);

		if (compressed) {
			// Prefix 0x03 marks an odd y and 0x02 an even y, which lets a decoder pick the right
			// root.
			int prefix = getY().toBigInteger().testBit(0) ? 0x03 : 0x02;
			byte[] xBytes = converter.padToLength(getX().toBigInteger(), byteLength);

			byte[] encoded = new byte[1 + xBytes.length];
			encoded[0] = (byte) prefix;
			System.arraycopy(xBytes, 0, encoded, 1, xBytes.length);

			return encoded;
		} else {
			byte[] xBytes = converter.padToLength(getX().toBigInteger(), byteLength);
			byte[] yBytes = converter.padToLength(getY().toBigInteger(), byteLength);

			byte[] encoded = new byte[1 + xBytes.length + yBytes.length];
			encoded[0] = 0x04;

			System.arraycopy(xBytes, 0, encoded, 1, xBytes.length);
			System.arraycopy(yBytes, 0, encoded, 1 + xBytes.length, yBytes.length);

			return encoded;
		}
	}


	public AbstractGroupElement add(AbstractGroupElement b) {
		if (this.isInfinity()) {
			return b;
		}

		if (b.isInfinity()) {
			return this;
		}

		// An equal x means the points are either equal or negations of each other.
		if (this.x.equals(b.x)) {
			if (this.y.equals(b.y)) {
				return this.twice(); // same point: doubling
			}

			// if Q1=-Q2 then these sum to infinity
			return curve.getInfinity();
		}

		// m = (b.y-a.y)/(b.x-a.x)
		FieldElement m = b.y.subtract(this.y).divide(b.x.subtract(this.x));

		// x = m^2 - a.x - b.x
		FieldElement bm2 = m.square();

		FieldElement bx3 = bm2.subtract(this.x).subtract(b.x);

		// y = m(a.x - x) - a.y
		FieldElement by3 = m.multiply(this.x.subtract(bx3)).subtract(this.y);

		return new EcPoint(curve, bx3, by3);
	}

	public AbstractGroupElement twice() {
		if (isInfinity()) {
			return this;
		}

		// A y of zero gives a vertical tangent, so doubling yields infinity.
		if (this.y.toBigInteger().signum() == 0) {
			return curve.getInfinity();
		}

		FieldElement TWO = curve.fromBigInteger(EcConstants.TWO);
		FieldElement THREE = curve.fromBigInteger(EcConstants.THREE);

		// t = [3(a.x^2) + a]/2(a.y)
		FieldElement t = this.x.square().multiply(THREE).add(curve.a).divide(this.y.multiply(TWO));

		// x = t^2 - 2a.x
		FieldElement bx3 = t.square().subtract(this.x.multiply(TWO));

		// y = t(a.x - x) - a.y
		FieldElement by3 = t.multiply(this.x.subtract(bx3)).subtract(this.y);

		return new EcPoint(curve, bx3, by3, compressed);
	}

	public AbstractGroupElement negate() {
		return new EcPoint(curve, this.x, this.y.negate(), compressed);
	}
}

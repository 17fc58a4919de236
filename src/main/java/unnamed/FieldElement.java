/*
 * Keeps a residue modulo q. Every operation builds a new element whose constructor reduces the
 * result, so values lie in 0 to q-1. Operands are assumed to share q, and only b's x is read.
 */
package unnamed;

import java.math.BigInteger;

/**
 * An element of the prime field of order q.
 */
public class FieldElement {
	private final BigInteger q;
	private final BigInteger x;

	public FieldElement(BigInteger q, BigInteger x) {
		this.q = q;
		// BigInteger.mod never returns a negative, so with q = 7, x = -3 becomes 4; negate relies
		// on this.
		this.x = x.mod(q);
	}

	public FieldElement add(FieldElement b) {
		return new FieldElement(q, x.add(b.x));
	}

	public FieldElement subtract(FieldElement b) {
		return new FieldElement(q, x.subtract(b.x));
	}

	public FieldElement multiply(FieldElement b) {
		return new FieldElement(q, x.multiply(b.x));
	}

	public FieldElement divide(FieldElement b) {
		// Multiplies by the inverse of b modulo q; modInverse throws ArithmeticException when b is
		// zero.
		return new FieldElement(q, x.multiply(b.x.modInverse(q)));
	}

	public FieldElement negate() {
		return new FieldElement(q, EcConstants.ZERO.subtract(x));
	}

	public FieldElement square() {
		return multiply(this);
	}

	public BigInteger toBigInteger() {
		return x;
	}

	public int getBitLength() {
		return q.bitLength();
	}

	public boolean equals(Object other) {
		return other instanceof FieldElement && q.equals(((FieldElement) other).q) && x.equals(((FieldElement) other).x);
	}

	public int hashCode() {
		return q.hashCode() ^ x.hashCode();
	}
}

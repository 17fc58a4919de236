/*
 * Represents a point as x and y field elements on a curve, and marks infinity by both coordinates
 * being null. Equality and hashing compare the coordinates. Subclasses supply encoding, addition,
 * doubling and negation. Scalar multiplication passes the point to a BinaryExponentiator, created
 * on first use and kept per instance, together with any precomputedInfo a subclass has stored.
 */
package unnamed;

import java.math.BigInteger;

public abstract class AbstractGroupElement {

    EcCurve              curve;
    FieldElement    x;
    FieldElement    y;
    protected boolean compressed;
    /**
     * Stays null until the first multiply, which creates it through initPrecomputation.
     */
    protected BinaryExponentiator multiplier = null;
    protected PrecomputedInfo precomputedInfo = null;
    static ByteConverter converter = new ByteConverter();

    protected AbstractGroupElement(EcCurve curve,
            FieldElement x, FieldElement y)
    {
        this.curve = curve;
        this.x = x;
        this.y = y;
    }

    public EcCurve getCurve()
    {
        return curve;
    }

    public FieldElement getX()
    {
        return x;
    }

    public FieldElement getY()
    {
        return y;
    }

    public boolean isInfinity()
    {
        // Both coordinates must be null for infinity; a point with only one null coordinate is
        // treated as finite.
        return x == null && y == null;
    }

    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof AbstractGroupElement))
        {
            return false;
        }

        AbstractGroupElement o = (AbstractGroupElement)other;

        if (this.isInfinity())
        {
            return o.isInfinity();
        }

        return x.equals(o.x) && y.equals(o.y);
    }

    public int hashCode()
    {
        if (this.isInfinity())
        {
            // Infinity hashes to 0 so that all infinity points, which equals treats as equal,
            // share one hash.
            return 0;
        }

        return x.hashCode() ^ y.hashCode();
    }

    public abstract byte[] getEncoded();

    public abstract AbstractGroupElement add(AbstractGroupElement b);

    public abstract AbstractGroupElement twice();

    public abstract AbstractGroupElement negate();

    /**
     * Synchronized so that two threads entering multiply together create only one multiplier for
     * this point.
     */
    synchronized void initPrecomputation() {
    	if(multiplier == null)
    		multiplier = new BinaryExponentiator();
    }
    /**
     * Infinity returns itself. Zero k returns curve.getInfinity(). Negative k goes to the
     * multiplier unchanged, with precomputedInfo null unless a subclass set it.
     */
    public AbstractGroupElement multiply(BigInteger k)
    {
        if (this.isInfinity())
        {
            return this;
        }

        if (k.signum() == 0)
        {
            // A zero scalar yields the curve's own infinity point rather than this.
            return curve.getInfinity();
        }

        initPrecomputation();
        return multiplier.pow(this, k, precomputedInfo);
    }
}

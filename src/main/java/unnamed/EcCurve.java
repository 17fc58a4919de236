package unnamed;

import java.math.BigInteger;

/**
 * Creates field elements and group elements.
 */
public abstract class EcCurve {
    /**
     * Not assigned anywhere in this class.
     */
    FieldElement a;
    FieldElement b;

    /**
     * @param x the number to convert.
     * @return the resulting field element.
     */
    public abstract FieldElement fromBigInteger(BigInteger x);

    /**
     * @param encoded the encoded element
     * @return the element 
     */
    public abstract AbstractGroupElement decodePoint(byte[] encoded);

    /**
     * @return the point at infinity
     */
    public abstract AbstractGroupElement getInfinity();

}

package unnamed;

import java.math.BigInteger;

/**
 * Creates field elements and group elements.
 */
public abstract class EcCurve {
    /**
     * Not assigned anywhere in this class.
     */
    FieldElement encoder;
    FieldElement decoder;

    /**
     * @param sub the number to convert.
     * @return the resulting field element.
     */
    public abstract FieldElement createCodec(BigInteger sub);

    /**
     * @param encoded the encoded element
     * @return the element 
     */
    public abstract AbstractGroupElement createHash(byte[] encoded);

    /**
     * @return the default element
     */
    public abstract AbstractGroupElement createDefault();

}

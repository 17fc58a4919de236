package unnamed;

import java.math.BigInteger;

/**
 * Holds a curve, its base point g and the order n of g; the cofactor h always starts as ONE and
 * seed starts null.
 */
public class EcDomainParameters implements EcConstants {
    EcCurve curve;
    byte[] seed;
    AbstractGroupElement g;
    BigInteger n;
    BigInteger h;

    public EcDomainParameters(EcCurve curve, AbstractGroupElement g, BigInteger n) {
        this.curve = curve;
        this.g = g;
        this.n = n;
        this.h = ONE;
        this.seed = null;
    }

    public AbstractGroupElement getG() {
        return this.g;
    }

    public BigInteger getN() {
        return this.n;
    }
}

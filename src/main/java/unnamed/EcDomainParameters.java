package unnamed;

import java.math.BigInteger;

/**
 * Holds a provider, a group element and a number; the second number always starts as STATE_1 and
 * buffer starts null.
 */
public class EcDomainParameters implements EcConstants {
    EcCurve context;
    byte[] buffer;
    AbstractGroupElement renderer;
    BigInteger listener;
    BigInteger defaultListener;

    public EcDomainParameters(EcCurve cryptoProvider, AbstractGroupElement abstractGroupElement, BigInteger bigNumber) {
        this.context = cryptoProvider;
        this.renderer = abstractGroupElement;
        this.listener = bigNumber;
        this.defaultListener = STATE_1;
        this.buffer = null;
    }

    public AbstractGroupElement getRenderer() {
        return this.renderer;
    }

    public BigInteger getListener() {
        return this.listener;
    }
}

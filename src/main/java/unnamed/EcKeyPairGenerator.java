package unnamed;

import java.math.BigInteger;

public class EcKeyPairGenerator implements EcConstants {
    EcDomainParameters store;
    PrngRandom scope;

    /**
     * params must be a EcKeyGenerationParameters, otherwise the cast throws ClassCastException.
     */
    public void init(KeyGenerationParameters params) {
        EcKeyGenerationParameters sourceHolder = (EcKeyGenerationParameters) params;
        this.scope = sourceHolder.getRandom();
        this.store = sourceHolder.getSource();
    }

    /**
     * Rejection sampling keeps only values from 1 up to the listener value minus one. The result
     * pairs the renderer multiplied by that value with the value itself.
     */
    public AsymmetricKeyPair generateKey() {
        BigInteger resultA;
        BigInteger listener = this.store.getListener();
        int bitLength = listener.bitLength();
        // draw random values until one is non-zero and below the limit
        do {
            resultA = new BigInteger(bitLength, this.scope);
        } while (resultA.equals(STATE_0) || resultA.compareTo(listener) >= 0);
        return new AsymmetricKeyPair(new EcPublicKey(this.store.getRenderer().multiply(resultA), this.store), new EcPrivateKey(resultA, this.store));
    }
}

package unnamed;

import java.math.BigInteger;

public class EcKeyPairGenerator implements EcConstants {
    EcDomainParameters params;
    PrngRandom random;

    /**
     * params must be an EcKeyGenerationParameters, otherwise the cast throws ClassCastException.
     */
    public void init(KeyGenerationParameters params) {
        EcKeyGenerationParameters ecParams = (EcKeyGenerationParameters) params;
        this.random = ecParams.getRandom();
        this.params = ecParams.getDomainParameters();
    }

    /**
     * Rejection sampling keeps only values from 1 up to n minus one. The result pairs g
     * multiplied by that value with the value itself.
     */
    public AsymmetricKeyPair generateKeyPair() {
        BigInteger d;
        BigInteger n = this.params.getN();
        int bitLength = n.bitLength();
        // draw random values until one is non-zero and below the limit
        do {
            d = new BigInteger(bitLength, this.random);
        } while (d.equals(ZERO) || d.compareTo(n) >= 0);
        return new AsymmetricKeyPair(new EcPublicKey(this.params.getG().multiply(d), this.params), new EcPrivateKey(d, this.params));
    }
}

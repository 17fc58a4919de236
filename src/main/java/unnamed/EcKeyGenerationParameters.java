package unnamed;

public class EcKeyGenerationParameters extends KeyGenerationParameters {

    private EcDomainParameters domainParameters;

    /**
     * The parameters must be non-null; the bit length of their order n becomes the strength.
     */
    public EcKeyGenerationParameters(EcDomainParameters domainParameters, PrngRandom random) {
        super(random, domainParameters.getN().bitLength());
        this.domainParameters = domainParameters;
    }

    public EcDomainParameters getDomainParameters() {
        return domainParameters;
    }
}

package unnamed;

public class EcKeyGenerationParameters extends KeyGenerationParameters {

    private EcDomainParameters source;

    /**
     * The source must be non-null and have a listener, whose name becomes the holder's name.
     */
    public EcKeyGenerationParameters(EcDomainParameters source, PrngRandom prng) {
        super(prng, source.getListener().bitLength());
        this.source = source;
    }

    public EcDomainParameters getSource() {
        return source;
    }
}

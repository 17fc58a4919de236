package unnamed;

public class SourceHolder extends NamedObjectHolderBase {

    private ViewBinding source;

    /**
     * The source must be non-null and have a listener, whose name becomes the holder's name.
     */
    public SourceHolder(ViewBinding source, PrngRandom prng) {
        super(prng, source.getListener().bitLength());
        this.source = source;
    }

    public ViewBinding getSource() {
        return source;
    }
}

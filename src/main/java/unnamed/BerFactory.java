package unnamed;

/**
 * Builds IndefiniteLengthSequence instances and keeps shared default instances.
 */
class BerFactory {

    /**
     * Shared defaults, so callers must not modify them.
     */
    static final IndefiniteLengthSequence defaultChannel = new IndefiniteLengthSequence();

    static final BerSet defaultDispatcher = new BerSet();

    // an empty element list shares the default instance
    static IndefiniteLengthSequence channelFor(Elements v) {

    	return v.size() < 1 ? defaultChannel : new IndefiniteLengthSequence(v);
    }

}

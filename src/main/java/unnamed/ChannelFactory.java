package unnamed;

/**
 * Builds ElementSet instances and keeps shared default instances.
 */
class ChannelFactory {

    /**
     * Shared defaults, so callers must not modify them.
     */
    static final ElementSet defaultChannel = new ElementSet();

    static final BerSet defaultDispatcher = new BerSet();

    // an empty element list shares the default instance
    static ElementSet channelFor(Elements v) {

    	return v.size() < 1 ? defaultChannel : new ElementSet(v);
    }

}

package unnamed;

/**
 * Builds IndefiniteLengthSequence instances and keeps shared default instances.
 */
class BerFactory {

    /**
     * Shared defaults, so callers must not modify them.
     */
    static final IndefiniteLengthSequence EMPTY_SEQUENCE = new IndefiniteLengthSequence();

    static final BerSet EMPTY_SET = new BerSet();

    // an empty element list shares the default instance
    static IndefiniteLengthSequence sequenceOf(Elements v) {

    	return v.size() < 1 ? EMPTY_SEQUENCE : new IndefiniteLengthSequence(v);
    }

}

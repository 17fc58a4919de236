package unnamed;

/**
 * Adds no behaviour; it only passes tag and tagNo to TaggedSequence.
 */
public class LimitedQuery extends TaggedSequence {
    public LimitedQuery(int tag, Elements tagNo) {
        super(tag, tagNo);
    }
}

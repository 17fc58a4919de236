package unnamed;

/**
 * Adds no behaviour; it only passes tag and tagNo to ApplicationSpecific.
 */
public class DerApplicationSpecific extends ApplicationSpecific {
    public DerApplicationSpecific(int tag, Elements tagNo) {
        super(tag, tagNo);
    }
}

/*
 * Fixed set of three hash options, each a TagType plus an active flag: PRIMARY and SECONDARY are
 * active, and FALLBACK is not. values returns a new array of all three in that order.
 */
package unnamed;

public class HashOption extends IdentifiedObject {
    public static final HashOption PRIMARY = new HashOption(TagType.DEFAULT);
    public static final HashOption SECONDARY = new HashOption(TagType.ALTERNATE);
    public static final HashOption FALLBACK = new HashOption(TagType.READ_ONLY, false);

    private TagType kind;

    private boolean enabled;

    HashOption(TagType kind) {
        this.kind = kind;
        this.enabled = true;
    }

    /**
     * Only FALLBACK uses this constructor, with the flag false.
     */
    HashOption(TagType kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public TagType getTagType() {
        return kind;
    }

    public boolean getActive() {
        return enabled;
    }

    @Override
    public MessageField[] values() {
        return new HashOption[]{
                PRIMARY,
                SECONDARY,
                FALLBACK
        };
    }

    protected HashOption() {
        // Unlike the other constructors, this leaves enabled at its default false and kind null.
        super();
    }

    protected boolean isSpecialId() {
        // True only while PRIMARY is still unassigned during class initialisation.
        return PRIMARY == null;
    }
}

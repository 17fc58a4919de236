/*
 * Fixed set of five sign options, each a TagType and an active flag; only READ_ONLY is created
 * inactive. values returns a new array of all five in declaration order.
 */
package unnamed;

public class SignOption extends IdentifiedObject {
    public static final SignOption DEFAULT = new SignOption(TagType.DEFAULT);
    public static final SignOption TEXT = new SignOption(TagType.TEXT);
    public static final SignOption NUMERIC = new SignOption(TagType.NUMERIC);
    public static final SignOption PASSWORD = new SignOption(TagType.PASSWORD);
    public static final SignOption READ_ONLY = new SignOption(TagType.READ_ONLY, false);

    private TagType kind;

    private boolean enabled;

    SignOption(TagType kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    /**
     * Options built with this constructor are active, while the no-argument constructor leaves
     * enabled false and kind null.
     */
    SignOption(TagType kind) {
        this.kind = kind;
        this.enabled = true;
    }

    public TagType getTagType() {
        return kind;
    }

    public boolean getActive() {
        return enabled;
    }

    @Override
    public MessageField[] values() {
        return new SignOption[]{
                DEFAULT,
                TEXT,
                NUMERIC,
                PASSWORD,
                READ_ONLY
        };
    }

    protected SignOption() {
        super();
    }

    protected boolean isSpecialId() {
        // True only while DEFAULT is still unassigned during class initialisation, such as during
        // its own construction.
        return DEFAULT == null;
    }
}

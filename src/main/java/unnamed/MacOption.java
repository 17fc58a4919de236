/*
 * Fixed set of three MAC options: PRIMARY and SECONDARY are active, and TERTIARY is created
 * inactive through the private two-argument constructor. values returns a new array of all three.
 */
package unnamed;

public class MacOption extends IdentifiedObject {
    public static final MacOption PRIMARY = new MacOption(TagType.PRIMARY);
    public static final MacOption SECONDARY = new MacOption(TagType.SECONDARY);
    public static final MacOption TERTIARY = new MacOption(TagType.TERTIARY, false);

    private TagType kind;

    /**
     * This initializer value holds for the one-argument and no-argument constructors; the
     * two-argument constructor overwrites it afterwards.
     */
    private boolean enabled = true;

    MacOption(TagType kind) {
        this.kind = kind;
    }

    private MacOption(TagType kind, boolean enabled) {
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
        return new MacOption[]{
                PRIMARY,
                SECONDARY,
                TERTIARY
        };
    }

    protected MacOption() {
        super();
    }

    protected boolean isSpecialId() {
        return PRIMARY == null;
    }
}

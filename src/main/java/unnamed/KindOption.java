/*
 * Fixed set of six kind options, each linking a TagType to an active flag.
 */
package unnamed;

public class KindOption extends IdentifiedObject {
    public static final KindOption OPTION_A = new KindOption(TagType.KIND_A);
    public static final KindOption OPTION_B = new KindOption(TagType.KIND_B);
    public static final KindOption OPTION_C = new KindOption(TagType.KIND_C);
    /**
     * OPTION_D is the only option created inactive.
     */
    public static final KindOption OPTION_D = new KindOption(TagType.KIND_D, false);
    public static final KindOption OPTION_E = new KindOption(TagType.KIND_E);
    public static final KindOption OPTION_F = new KindOption(TagType.KIND_F);

    private TagType kind;
    private boolean enabled = true;

    public TagType getTagType() {
        return kind;
    }

    public boolean getActive() {
        return enabled;
    }

    /**
     * Leaves kind null and enabled true.
     */
    protected KindOption() {
    }


    @Override
    protected boolean isSpecialId() {
        // True only while the class is still being initialized and OPTION_A is unassigned, that is
        // during construction of the first constant; afterwards false.
        return OPTION_A == null;
    }

    KindOption(TagType kind) {
        this.kind = kind;
    }

    KindOption(TagType kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public MessageField[] values() {
        // Builds a new array on every call, in declaration order.
        return new KindOption[]{OPTION_A, OPTION_B, OPTION_C, OPTION_D, OPTION_E, OPTION_F};
    }
}

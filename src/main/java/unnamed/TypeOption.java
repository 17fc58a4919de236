/*
 * Two fixed type options, each linking a TagType to an active flag that is true for both
 * constants.
 */
package unnamed;

public class TypeOption extends IdentifiedObject {
    public static final TypeOption R_OPTION = new TypeOption(TagType.PRIMARY_TYPE);
    public static final TypeOption B_OPTION = new TypeOption(TagType.SECONDARY_TYPE);

    private TagType type;
    private boolean enabled;

    /**
     * Leaves type null and enabled false.
     */
    public TypeOption() {
    }


    TypeOption(TagType type) {
        this.type = type;
        this.enabled = true;
    }

    public TagType getTagType() {
        return type;
    }

    public boolean getActive() {
        return enabled;
    }

    @Override
    protected boolean isSpecialId() {
        // True only before R_OPTION is assigned, that is while the first constant is being built.
        return R_OPTION == null;
    }

    @Override
    public MessageField[] values() {
        return new TypeOption[]{R_OPTION, B_OPTION};
    }
}

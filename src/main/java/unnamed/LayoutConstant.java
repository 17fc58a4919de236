package unnamed;

/**
 * Layout constant, tied to a tag type and an active flag.
 */

public class LayoutConstant extends IdentifiedObject {
    /**
     * The first two constants use the one-argument constructor and are enabled; the other three
     * are created disabled.
     */
    public final static LayoutConstant primary = new LayoutConstant(TagType.n);
    public final static LayoutConstant secondary = new LayoutConstant(TagType.u);
    public final static LayoutConstant tertiary = new LayoutConstant(TagType.D, false);
    public final static LayoutConstant quaternary = new LayoutConstant(TagType.E, false);
    public final static LayoutConstant quinary = new LayoutConstant(TagType.M, false);

    private boolean enabled;
    private TagType kind;

    LayoutConstant(TagType kind){
        this.kind = kind;
        this.enabled = true;
    }

    LayoutConstant(TagType kind, boolean enabled){
        this.kind = kind;
        this.enabled = enabled;
    }

    /**
     * Gets the tag type of this field.
     */

    public TagType getTagType(){
        return kind;
    }

    public boolean getActive(){
        return enabled;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public MessageField[] values(){
        return new LayoutConstant[] {primary, secondary, tertiary, quaternary, quinary};
    }

    /**
     * Leaves kind null and enabled false.
     */
    protected LayoutConstant(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }

}

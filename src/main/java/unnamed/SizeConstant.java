package unnamed;

/**
 * Size constant, tied to a tag type and an active flag.
 */

public class SizeConstant extends IdentifiedObject {
    public final static SizeConstant primary = new SizeConstant(TagType.am);
    public final static SizeConstant secondary = new SizeConstant(TagType.ak);
    public final static SizeConstant tertiary = new SizeConstant(TagType.a);
    public final static SizeConstant quaternary = new SizeConstant(TagType.al);
    public final static SizeConstant quinary = new SizeConstant(TagType.u);

    /**
     * No constructor here touches this flag, so all five constants are enabled.
     */
    private boolean enabled = true;	//Enabled by default.
    private TagType kind;

    SizeConstant(TagType kind){
        this.kind = kind;
    }

    /**
     * Gets the category of this flag.
     */

    public TagType getCategory(){
        return kind;
    }

    public boolean getActive(){
        return enabled;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public Category[] values(){
        return new SizeConstant[] {primary, secondary, tertiary, quaternary, quinary};
    }

    /**
     * Leaves kind null; enabled stays true from its initializer.
     */
    protected SizeConstant(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }

}

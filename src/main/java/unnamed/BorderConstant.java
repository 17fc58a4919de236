package unnamed;

/**
 * Border constant, tied to a tag type and an active flag.
 */

public class BorderConstant extends IdentifiedObject {
    /**
     * Both constants are enabled; this class has no constructor that takes an active flag.
     */
    public final static BorderConstant primary = new BorderConstant(TagType.n);
    public final static BorderConstant secondary = new BorderConstant(TagType.al);

    private boolean enabled;
    private TagType kind;

    BorderConstant(TagType kind){
        this.kind = kind;
        this.enabled = true;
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
     * Builds a new two-element array on each call.
     */
    public MessageField[] values(){
        return new BorderConstant[] {primary, secondary};
    }

    protected BorderConstant(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }

}

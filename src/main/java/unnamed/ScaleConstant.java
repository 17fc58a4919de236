/*
 * Five shared constants, each pairing a tag type with an active flag. The first two are active and
 * the last three are inactive. values() returns all five in declaration order.
 */
package unnamed;

public class ScaleConstant extends IdentifiedObject {
    public final static ScaleConstant primary = new ScaleConstant(TagType.am);
    public final static ScaleConstant secondary = new ScaleConstant(TagType.ak);
    public final static ScaleConstant tertiary = new ScaleConstant(TagType.ap, false);
    public final static ScaleConstant quaternary = new ScaleConstant(TagType.e, false);
    public final static ScaleConstant quinary = new ScaleConstant(TagType.u, false);

    /**
     * Defaults to true, so constants built with the one-argument constructor are active.
     */
    private boolean enabled = true;
    private TagType kind;

    ScaleConstant(TagType kind){
        this.kind = kind;
    }

    private ScaleConstant(TagType kind, boolean enabled){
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

    public MessageField[] values(){
        return new ScaleConstant[] {primary, secondary, tertiary, quaternary, quinary};
    }

    /**
     * Leaves kind null and enabled true.
     */
    protected ScaleConstant(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }
}

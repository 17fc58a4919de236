package unnamed;

/**
 * Size constant, tied to a tag type and an active flag.
 */

public class ActivationReplyField extends IdentifiedObject {
    public final static ActivationReplyField primary = new ActivationReplyField(TagType.am);
    public final static ActivationReplyField secondary = new ActivationReplyField(TagType.ak);
    public final static ActivationReplyField tertiary = new ActivationReplyField(TagType.a);
    public final static ActivationReplyField quaternary = new ActivationReplyField(TagType.al);
    public final static ActivationReplyField quinary = new ActivationReplyField(TagType.u);

    /**
     * No constructor here touches this flag, so all five constants are enabled.
     */
    private boolean enabled = true;	//Enabled by default.
    private TagType kind;

    ActivationReplyField(TagType kind){
        this.kind = kind;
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
        return new ActivationReplyField[] {primary, secondary, tertiary, quaternary, quinary};
    }

    /**
     * Leaves kind null; enabled stays true from its initializer.
     */
    protected ActivationReplyField(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }

}

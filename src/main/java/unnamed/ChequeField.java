package unnamed;

public class ChequeField extends IdentifiedObject {
    /**
     * Several constants share a tag type, so getTagType does not identify a constant; compare by
     * reference.
     */
    public final static ChequeField primary = new ChequeField(TagType.l);
    public final static ChequeField secondary = new ChequeField(TagType.l);
    public final static ChequeField tertiary = new ChequeField(TagType.u);
    public final static ChequeField quaternary = new ChequeField(TagType.w);
    public final static ChequeField quinary = new ChequeField(TagType.w);
    public final static ChequeField senary = new ChequeField(TagType.w);

    private TagType kind;

    ChequeField(TagType kind){
        this.kind = kind;
    }


    /**
     * Gets the tag type of this field.
     */

    public TagType getTagType(){
        return kind;
    }

    public boolean getActive(){
        return true;    //Always active.
    }

    public MessageField[] values(){
        return allValues();
    }

    /**
     * Builds a new six-element array on each call; values() returns the same contents.
     */
    public static ChequeField[] allValues(){
        return new ChequeField[] {primary, secondary, tertiary, quaternary, quinary, senary};
    }

    protected ChequeField(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }
}

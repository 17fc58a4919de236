package unnamed;

public class PaintConstant extends IdentifiedObject {
    /**
     * Several constants share a tag type, so getCategory does not identify a constant; compare by
     * reference.
     */
    public final static PaintConstant primary = new PaintConstant(TagType.l);
    public final static PaintConstant secondary = new PaintConstant(TagType.l);
    public final static PaintConstant tertiary = new PaintConstant(TagType.u);
    public final static PaintConstant quaternary = new PaintConstant(TagType.w);
    public final static PaintConstant quinary = new PaintConstant(TagType.w);
    public final static PaintConstant senary = new PaintConstant(TagType.w);

    private TagType kind;

    PaintConstant(TagType kind){
        this.kind = kind;
    }


    /**
     * Gets the category of this flag.
     */

    public TagType getCategory(){
        return kind;
    }

    public boolean getActive(){
        return true;    //Always active.
    }

    public Category[] values(){
        return valuesTyped();
    }

    /**
     * Builds a new six-element array on each call; values() returns the same contents.
     */
    public static PaintConstant[] valuesTyped(){
        return new PaintConstant[] {primary, secondary, tertiary, quaternary, quinary, senary};
    }

    protected PaintConstant(){
    }

    //True while the static constants are not yet created
    protected boolean isSpecialId(){
        return primary == null;
    }
}

package unnamed;

/**
 * The constants all pass flag true; the protected no-arg constructor leaves kind null and flag
 * false.
 */
public class Category2
    extends IdentifiedObject
{
    public static final Category2 STANDARD = new Category2(TagType.STANDARD, true);
    public static final Category2 EXTENDED = new Category2(TagType.STANDARD, true);
    public static final Category2 LOCAL = new Category2(TagType.LOCAL, true);
    public static final Category2 PREMIUM = new Category2(TagType.PREMIUM, true);
    public static final Category2 BASIC = new Category2(TagType.BASIC, true);
    public static final Category2 SPECIAL = new Category2(TagType.SPECIAL, true);

    private TagType kind;
    private boolean flag;

    Category2(TagType kind, boolean flag)
    {
        this.kind = kind;
        this.flag = flag;
    }

    public TagType getCategory() {
        return kind;
    }

    public boolean getActive() {
        return flag;
    }

    /**
     * Builds a new array on every call.
     */
    public Category[] values() {
        return new Category2[]{STANDARD, EXTENDED, LOCAL, PREMIUM, BASIC, SPECIAL};
    }

    protected Category2(){}
    /**
     * True only while STANDARD is still unassigned during class initialisation.
     */
    protected boolean isSpecialId(){ return STANDARD==null; }
}

/*
 * Defines two shared BinaryKind instances, each tied to one TagType and marked active when
 * constructed.
 */
package unnamed;

public class BinaryKind
    extends IdentifiedObject
{
    public static final BinaryKind FIRST = new BinaryKind(TagType.BINARY_FIRST);
    public static final BinaryKind SECOND = new BinaryKind(TagType.BINARY_SECOND);

    private TagType kind;
    private boolean flag;

    BinaryKind(TagType kind)
    {
        this.kind = kind;
        this.flag = true;
    }

    public TagType getTagType() {
        return kind;
    }

    public boolean getActive() {
        return flag;
    }

    /**
     * Builds a fresh two-element array on each call, so callers can change it without affecting
     * FIRST or SECOND.
     */
    public MessageField[] values() {
        return new BinaryKind[]{FIRST, SECOND};
    }

    protected BinaryKind(){}
    /**
     * True only during class initialization, before FIRST has been assigned.
     */
    protected boolean isSpecialId(){ return FIRST==null; }
}

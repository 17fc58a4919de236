/*
 * Defines two constant message-field identifiers, FIRST tagged CLASS_FIRST and SECOND tagged NAME,
 * both active by default. values() returns them in that order.
 */
package unnamed;

public class ClassType
        extends IdentifiedObject
{
    public static final ClassType FIRST = new ClassType(TagType.CLASS_FIRST);
    public static final ClassType SECOND = new ClassType(TagType.NAME);
    private TagType type;
    private boolean active = true;

    ClassType(TagType kind)
    {
        this.type = kind;
    }

    public TagType getTagType()
    {
        return this.type;
    }

    public boolean getActive()
    {
        return this.active;
    }

    public MessageField[] values()
    {
        return new ClassType[]{FIRST, SECOND};
    }

    protected ClassType() {}

    protected boolean isSpecialId()
    {
        // Returns true only while FIRST is still null, that is, during class initialisation.
        return FIRST == null;
    }
}

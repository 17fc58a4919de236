/*
 * Fixed reply-field constants, each pairing a TagType with a boolean flag; values() lists all six
 * in declaration order as a MessageField array.
 */
package unnamed;

public class LoginReplyField
    extends IdentifiedObject
{
    public static final LoginReplyField STANDARD = new LoginReplyField(TagType.STANDARD, true);
    public static final LoginReplyField EXTENDED = new LoginReplyField(TagType.STANDARD, true);
    public static final LoginReplyField LOCAL = new LoginReplyField(TagType.LOCAL, true);
    public static final LoginReplyField PREMIUM = new LoginReplyField(TagType.PREMIUM, true);
    public static final LoginReplyField BASIC = new LoginReplyField(TagType.BASIC, true);
    public static final LoginReplyField SPECIAL = new LoginReplyField(TagType.SPECIAL, true);

    private TagType kind;
    private boolean flag;

    LoginReplyField(TagType kind, boolean flag)
    {
        this.kind = kind;
        this.flag = flag;
    }

    public TagType getTagType() {
        return kind;
    }

    /**
     * True for each of the six constants, since every one is built with true.
     */
    public boolean getActive() {
        return flag;
    }

    /**
     * A new array is built on each call, so changing it leaves the constants unchanged.
     */
    public MessageField[] values() {
        return new LoginReplyField[]{STANDARD, EXTENDED, LOCAL, PREMIUM, BASIC, SPECIAL};
    }

    protected LoginReplyField(){}
    protected boolean isSpecialId(){ return STANDARD==null; }
}

/*
 * Defines four shared soft-key command constants, each pairing a TagType with an enabled flag.
 * Only BACK is created disabled. values() returns the four in declaration order.
 */
package unnamed;

public class SoftKeyCommand extends IdentifiedObject {
    public static final SoftKeyCommand DEFAULT_ITEM = new SoftKeyCommand(TagType.TAG_DEFAULT);
    public static final SoftKeyCommand PRIMARY = new SoftKeyCommand(TagType.TAG_PRIMARY);
    public static final SoftKeyCommand SECONDARY = new SoftKeyCommand(TagType.TAG_SECONDARY);
    public static final SoftKeyCommand BACK = new SoftKeyCommand(TagType.TAG_BACK, false);
    private TagType kind;
    private boolean enabled;


    SoftKeyCommand(TagType kind) {
        this.kind = kind;
        this.enabled = true;
    }

    SoftKeyCommand(TagType kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public TagType getTagType() {
        return this.kind;
    }

    public boolean getActive() {
        return this.enabled;
    }


    public MessageField[] values() {
        return new SoftKeyCommand[]{DEFAULT_ITEM, PRIMARY, SECONDARY, BACK};
    }

    protected SoftKeyCommand() {
    }


    protected boolean isSpecialId() {
        // True only while DEFAULT_ITEM has not been assigned yet, for example while its own
        // constructor runs during static initialization.
        return DEFAULT_ITEM == null;
    }
}

/*
 * Defines four shared alternate-command constants, each pairing a TagType with an enabled flag.
 * The first two are created enabled, and the last two are created disabled through the private
 * two-argument constructor. values() returns all four in declaration order.
 */
package unnamed;

public class AltCommand extends IdentifiedObject {
    public static final AltCommand PRIMARY_ALT = new AltCommand(TagType.TAG_PRIMARY_ALT);
    public static final AltCommand SECONDARY_ALT = new AltCommand(TagType.TAG_DEFAULT);
    public static final AltCommand TERTIARY_ALT = new AltCommand(TagType.TAG_BACK, false);
    public static final AltCommand QUATERNARY_ALT = new AltCommand(TagType.TAG_QUATERNARY, false);
    private TagType kind;
    private boolean enabled = true;


    AltCommand(TagType kind) {
        this.kind = kind;
    }

    private AltCommand(TagType kind, boolean enabled) {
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
        return new AltCommand[]{PRIMARY_ALT, SECONDARY_ALT, TERTIARY_ALT, QUATERNARY_ALT};
    }

    protected AltCommand() {
    }


    protected boolean isSpecialId() {
        // True only while PRIMARY_ALT has not been assigned yet, for example while its own
        // constructor runs during static initialization.
        return PRIMARY_ALT == null;
    }
}

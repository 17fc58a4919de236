/*
 * Fixed set of two crypto options, PRIMARY and SECONDARY, each tied to a TagType; values returns a
 * new array of both in that order.
 */
package unnamed;

public class CryptoOption extends IdentifiedObject {
    public static final CryptoOption PRIMARY = new CryptoOption(TagType.PRIMARY);
    public static final CryptoOption SECONDARY = new CryptoOption(TagType.SECONDARY);

    private TagType kind;

    private boolean enabled;

    {
        enabled = true;
    }

    CryptoOption(TagType kind) {
        this.kind = kind;
    }

    public TagType getTagType() {
        return kind;
    }

    public boolean getActive() {
        return enabled;
    }

    @Override
    public MessageField[] values() {
        return new CryptoOption[]{
                PRIMARY,
                SECONDARY
        };
    }

    protected CryptoOption() {
        // This constructor leaves kind null.
        super();
    }

    protected boolean isSpecialId() {
        // PRIMARY is null only while the static fields are still being set up, for example during
        // PRIMARY's own construction.
        return PRIMARY == null;
    }
}

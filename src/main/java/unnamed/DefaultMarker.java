/*
 * Holds a tag type and an active flag, and offers one shared DEFAULT marker of the default tag
 * type.
 */
package unnamed;

public class DefaultMarker extends IdentifiedObject {
    public static final DefaultMarker DEFAULT = new DefaultMarker(TagType.DEFAULT);
    private TagType type;
    private boolean active = true;

    DefaultMarker(TagType type) {
        this.type = type;
        this.active = true;
    }

    public TagType getTagType() {
        return this.type;
    }

    public boolean getActive() {
        return this.active;
    }

    /**
     * Returns a new one-element array holding DEFAULT.
     */
    public MessageField[] values() {
        return new DefaultMarker[]{DEFAULT};
    }

    /**
     * Leaves the type null and active true.
     */
    protected DefaultMarker() {
    }

    // true only while DEFAULT is still being created
    @Override
    protected boolean isSpecialId() {
        return DEFAULT == null;
    }
}

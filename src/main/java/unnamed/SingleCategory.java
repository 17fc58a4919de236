/*
 * One shared active instance, DEFAULT, tagged with TagType.ak; values() returns a fresh
 * one-element array of it.
 */
package unnamed;

public class SingleCategory extends IdentifiedObject {

    public static final SingleCategory DEFAULT = new SingleCategory(TagType.ak);

    private TagType category;
    private boolean active = true;

    SingleCategory(TagType category) {
        this.category = category;
        this.active = true;
    }

    public TagType getTagType() {
        return this.category;
    }

    public boolean getActive() {
        return this.active;
    }

    public MessageField [] values() {
        return new SingleCategory[] {DEFAULT};
    }

    protected SingleCategory() {}

    /**
     * True only before DEFAULT's initializer has assigned it, such as during class initialization.
     */
    protected boolean isSpecialId() {
        return DEFAULT == null;
    }
}

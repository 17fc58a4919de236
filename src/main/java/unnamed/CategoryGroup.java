/*
 * Eight shared CategoryGroup constants, each pairing a TagType with an active flag; values()
 * exposes them as MessageField entries.
 */
package unnamed;

public class CategoryGroup extends IdentifiedObject {

    public static final CategoryGroup OPTION_A = new CategoryGroup(TagType.n);
    public static final CategoryGroup OPTION_B = new CategoryGroup(TagType.az);
    public static final CategoryGroup OPTION_C = new CategoryGroup(TagType.u);
    public static final CategoryGroup OPTION_D = new CategoryGroup(TagType.aA);
    /**
     * The first four constants use the one-argument constructor and are active; from here on, the
     * two-argument form marks the last four inactive.
     */
    public static final CategoryGroup OPTION_E = new CategoryGroup(TagType.aB, false);
    public static final CategoryGroup OPTION_F = new CategoryGroup(TagType.P, false);
    public static final CategoryGroup OPTION_G = new CategoryGroup(TagType.aC, false);
    public static final CategoryGroup OPTION_H = new CategoryGroup(TagType.aE, false);

    private TagType category;
    private boolean active;

    CategoryGroup(TagType category) {
        this.category = category;
        this.active = true;
    }

    CategoryGroup(TagType category, boolean active) {
        this.category = category;
        this.active = active;
    }

    public TagType getTagType() {
        return this.category;
    }

    public boolean getActive() {
        return this.active;
    }

    /**
     * Returns a new array on each call, in declaration order, so callers can change the array
     * without affecting the constants.
     */
    public MessageField [] values() {
        return new CategoryGroup[] {OPTION_A, OPTION_B, OPTION_C, OPTION_D, OPTION_E, OPTION_F, OPTION_G, OPTION_H};
    }

    protected CategoryGroup() {}

    /**
     * True only until OPTION_A has been assigned during static initialization.
     */
    protected boolean isSpecialId() {
        return OPTION_A == null;
    }
}

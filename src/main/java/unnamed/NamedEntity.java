/*
 * Base for objects with a changeable name and description, both null until set.
 */
package unnamed;

public abstract class NamedEntity implements NamedObject, HasType {

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Returns null unless a subclass overrides it, so callers may get no type.
     */
    @Override
    public ServiceType getType() {
        return null;
    }
}

package unnamed;

/**
 * An object with a name.
 */
public interface NamedObject extends HasType {

    /** @return The object name. */
    String getName();

    /**
     * Sets the object name.
     * 
     * @param name The name to set.
     */
    void setName(String name);
}

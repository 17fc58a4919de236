package unnamed;

public class OwnerInquiryRequest extends AbstractDisplayItem {

    private String name;

    /** @return The name4. */
    public String getName4() {
        return name;
    }

    /**
     * Sets the name4.
     * 
     * @param name The name4 to set.
     */
    public void setName4(String name) {
        this.name = name;
    }

    /**
     * Final, so subclasses always report Type01.
     */
    public final ServiceType getType() {
        return ServiceType.Type01;
    }
}

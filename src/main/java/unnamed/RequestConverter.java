package unnamed;

public abstract class RequestConverter {
    /**
     * Converts the object to a String representation
     *
     * @param basedOnObject the object to convert
     * @return a String representation
     */

    public Object convert(Object basedOnObject) {

        // Anything but an Attribute fails with a ClassCastException, while null is passed on to
        // convertItem.
        return this.convertItem((Attribute) basedOnObject);

    }

    abstract String convertItem(Attribute basedOnObject);
}

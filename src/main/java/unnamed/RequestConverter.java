package unnamed;

public abstract class RequestConverter {
    /**
     * Converts the object to a String representation
     *
     * @param request the object to convert
     * @return a String representation
     */

    public Object convert(Object request) {

        // Anything but an Envelope fails with a ClassCastException, while null is passed on to
        // convertItem.
        return this.convertItem((Envelope) request);

    }

    abstract String convertItem(Envelope request);
}

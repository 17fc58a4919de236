package unnamed;

public class RequestEnvelope implements Attribute {
    private Marker cert;
    private Object parameters;
    private Credentials value;
    
    /** @return The complete descriptor */
    public Credentials getDescriptor() {
        return value;
    }
    
    /** @param value The descriptor to set */
    public void setParameters(Credentials value) {
        // Sets the value returned by getDescriptor, not by getData.
        this.value = value;
    }
    
    /** @return The object designated here */
    public NamedObject getEntry() {
        return cert;
    }
    
    /** @param cert The entry of the descriptor */
    public void setEntry(NamedObject cert) {
        // The argument must be a Marker, or a ClassCastException is thrown.
        this.cert = (Marker)cert;
    }
    
    /** @return The data object */
    public Object getData() {
        return parameters;
    }
    
    /** @param value The data object to set */
    public void setValue(Object value) {
        // Sets the value returned by getData.
        this.parameters = value;
    }
}

package unnamed;

public class RequestEnvelope implements Envelope {
    private Marker item;
    private Object data;
    private Credentials credentials;
    
    /** @return The complete credentials */
    public Credentials getCredentials() {
        return credentials;
    }
    
    /** @param credentials The credentials to set */
    public void setCredentials(Credentials credentials) {
        // Sets the value returned by getCredentials, not by getData.
        this.credentials = credentials;
    }
    
    /** @return The object designated here */
    public NamedObject getEntry() {
        return item;
    }
    
    /** @param item The item the request is built from */
    public void setEntry(NamedObject item) {
        // The argument must be a Marker, or a ClassCastException is thrown.
        this.item = (Marker)item;
    }
    
    /** @return The data object */
    public Object getData() {
        return data;
    }
    
    /** @param data The data object to set */
    public void setData(Object data) {
        // Sets the value returned by getData.
        this.data = data;
    }
}

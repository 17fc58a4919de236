/*
 * A display item pairing a key with a value; its type is fixed at ServiceType.Type25.
 */
package unnamed;

public class KeyValueEntry extends AbstractDisplayItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public ServiceType getType() {
        return ServiceType.Type25;
    }
}

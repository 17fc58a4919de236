package unnamed;

public interface KeyValueMap {

    /**
     * put takes a key and a value, and get takes a key.
     */
    Object put(Object key, Object value);

    Object get(Object key);
}

package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Singleton holding the current and next key, stored in the first block of a TripleBlockRecord.
 */
public class KeyStore extends SecureStorage {

    private final static Object lock = new Object();

    private VersionedKeyPair currentKey;
    private VersionedKeyPair nextKey;
    private static KeyStore instance;

    public static KeyStore getInstance() {
        if (instance == null) {
            instance = new KeyStore();
        }
        return instance;
    }

    // Private constructor, so that class object can't be instantiated by other means
    private KeyStore() {

    }

    /**
     * Rotates only when the ID matches the next key's version. For example, with next key 7,
     * key 7 becomes current and a fresh key 8 with a new key pair becomes next. Other IDs change
     * nothing. Both keys must be set first.
     */
    public void advanceKey(int nextKeyId) {
        if (nextKeyId == nextKey.getVersion()) {
            currentKey = nextKey;
            nextKey = new VersionedKeyPair(nextKey.getVersion() + 1, EllipticCurveUtil.generateKeyPair());
        }
    }

    public void setCurrentKey(VersionedKeyPair currentKey) {
        this.currentKey = currentKey;
    }

    public void setNextKey(VersionedKeyPair nextKey) {
        this.nextKey = nextKey;
    }

    public VersionedKeyPair getCurrentKey() {
        return currentKey;
    }

    public VersionedKeyPair getNextKey() {
        return nextKey;
    }

    /**
     * Checks the current key before the next one. Throws BadKeyException when neither version
     * matches.
     */
    public VersionedKeyPair getKeyById(final int keyId) throws BadKeyException {
        if (currentKey.getVersion() == keyId)
            return currentKey;
        if (nextKey.getVersion() == keyId)
            return nextKey;
        throw new BadKeyException("No local key for ID: " + keyId);
    }

    /**
     * Shares the lock with loadKeys. Returns null when writing fails.
     */
    public TripleBlockRecord saveInto(TripleBlockRecord record) {
        synchronized (lock) {
            try {
                ByteArrayOutputStream serialized = serializeKeys();
                TripleBlockRecord filled = storeBlock(record, serialized.toByteArray());
                serialized.flush();
                serialized.close();
                return filled;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Writes current then next; loadKeys reads in this same order.
     */
    private ByteArrayOutputStream serializeKeys() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        writeKey(currentKey, baos);
        writeKey(nextKey, baos);
        return baos;
    }

    /**
     * Any exception is only printed, so keys already read before the failure keep their new
     * values.
     */
    public void loadKeys() {
        synchronized (lock) {
            try {
                ByteArrayInputStream bais = toStream();
                currentKey = readKey(bais);
                nextKey = readKey(bais);
                bais.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void writeKey(VersionedKeyPair key, ByteArrayOutputStream baos) throws IOException {
        writeBytes(key.toBytes(), baos);
    }

    private VersionedKeyPair readKey(ByteArrayInputStream bais) throws DataFormatException {
        byte[] key = readBytes(bais);
        return new VersionedKeyPair(key);
    }

    /**
     * Supplies the stored first block, or an empty array when no key record is loaded.
     */
    @Override
    protected byte[] readBlock() {
        loadKeyRecord();
        return getKeyRecord() != null ? getKeyRecord().getFirst() : new byte[0];
    }

    protected TripleBlockRecord storeBlock(TripleBlockRecord record, byte[] block) {
        record.setFirst(block);
        return record;
    }
}

/*
 * Holds a single shared pair of versioned keys, current and previous, and persists them through
 * the storage base class. serializeInto writes both keys' header bytes into the third block of a
 * record, and loadKeys reads them back in the same order. addKey moves the old current key to
 * previous only when the new version is higher. getKeyById resolves a version to either key.
 * Writing and loading are serialized on a shared static lock.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Keeps track of the current and the previous remote key.
 */

public class RemoteKeyManager extends SecureStorage {
    private static RemoteKeyManager instance;

    private VersionedKey currentKey;
    private VersionedKey previousKey;

    private static final Object lock = new Object();

    /**
     * The instance is created on the first call and reused after that.
     */
    public static RemoteKeyManager getInstance() {
        if (instance == null) {
            instance = new RemoteKeyManager();
        }
        return instance;
    }

    private RemoteKeyManager() {
    }

    /**
     * currentKey must already be set. For example, with current at v3, adding v4 makes v3 the
     * previous key. Adding v2 or v3 changes nothing.
     */
    public void addKey(VersionedKey key) {
        if(key.getVersion() > currentKey.getVersion()) {
            previousKey = currentKey;
            currentKey = key;
        }
    }

    public void setCurrentKey(VersionedKey key) {
        currentKey = key;
    }

    public void setPreviousKey(VersionedKey key) {
        previousKey = key;
    }

    public VersionedKey getCurrentKey() {
        return currentKey;
    }

    /**
     * Both keys must be set. The current key is checked first, and any other version throws.
     */
    public VersionedKey getKeyById(int id) throws BadKeyException {

        if(currentKey.getVersion() == id) {
            return currentKey;
        }
        if(previousKey.getVersion() == id) {
            return previousKey;
        }
        throw new BadKeyException("No remote key for ID: "+id);
    }

    //Serializes both keys into the record

    public TripleBlockRecord serializeInto(TripleBlockRecord record) {
        TripleBlockRecord payload = null;

        // Holds the same lock as loadKeys, so a write never interleaves with a read.
        synchronized(lock) {
            try {
                ByteArrayOutputStream myKeyOutputStream = serializeKeys();
                payload = storeBlock(record, myKeyOutputStream.toByteArray());
                myKeyOutputStream.flush();
                myKeyOutputStream.close();
            } catch(IOException ioex) {
                ioex.printStackTrace();
            }
        }
        return payload;
    }

    /**
     * Writes current then previous, which must match the read order in loadKeys.
     */
    private ByteArrayOutputStream serializeKeys() throws IOException {
        ByteArrayOutputStream myKeyOutputStream = new ByteArrayOutputStream();

        writeKey(currentKey, myKeyOutputStream);
        writeKey(previousKey, myKeyOutputStream);
        return myKeyOutputStream;
    }

    public void loadKeys() {
        synchronized(lock) {
            try {
                ByteArrayInputStream stream = toStream();

                currentKey = readKey(stream);
                previousKey = readKey(stream);

                stream.close();
            } catch(IOException ioex) {
                ioex.printStackTrace();
            }
        }
    }

    private void writeKey(VersionedKey key, ByteArrayOutputStream stream) throws IOException {
        writeBytes(key.encodeHeader(), stream);
    }

    /**
     * Format errors are converted to IOException so loadKeys handles them. If the second read
     * fails, currentKey has already been replaced.
     */
    private VersionedKey readKey(ByteArrayInputStream stream) throws IOException {
        try {
            return new VersionedKey(readBytes(stream));
        } catch(DataFormatException e) {
            throw new IOException();
        }
    }


    protected byte[] readBlock() {
        loadKeyRecord();
        // Returns an empty array when no key record is present after loading.
        return getKeyRecord() == null ? new byte[0] : getKeyRecord().getThird();
    }

    /**
     * Puts the payload in the record's third slot and returns the same record.
     */
    protected TripleBlockRecord storeBlock(TripleBlockRecord record, byte[] payload) {
        record.setThird(payload);
        return record;
    }
}

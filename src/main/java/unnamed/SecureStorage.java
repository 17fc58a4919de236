package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Provides helpers for persisting data together with a stored security key record.
 */
public abstract class SecureStorage {
    /**
     * Shared by all instances. loadKeyStore replaces it with the stored record, which is null if
     * none is stored or it cannot be read.
     */
    private static TripleBlockRecord keyStore = new TripleBlockRecord();
    private static boolean loaded;

    public static boolean hasKey() {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Only checks that a record exists under "_sec_key".
            return AppState.getInstance().getDataStore().load("_sec_key") != null;
        } catch (IOException e) {
            return false;
        }
    }

    protected ByteArrayInputStream toStream() {
        return new ByteArrayInputStream(serialize());
    }

    protected abstract byte[] serialize();

    protected byte[] readBytes(ByteArrayInputStream in) {
        byte[] bytes = new byte[readLength(in)];
        // The count returned by read is not checked. On a short stream the tail of the array stays
        // zero.
        in.read(bytes, 0, bytes.length);
        return bytes;
    }

    protected void writeBytes(byte[] bytes, ByteArrayOutputStream out) throws IOException {
        // A 4-byte length prefix comes before the data, which is the layout readBytes reads back.
        writeLength(bytes.length, out);
        out.write(bytes);
    }

    protected int readLength(ByteArrayInputStream in) {
        byte[] lengthRaw = new byte[4];
        in.read(lengthRaw, 0, lengthRaw.length);
        return ByteCodec2.readInt(lengthRaw);
    }

    protected void writeLength(int length, ByteArrayOutputStream out) throws IOException {
        out.write(ByteCodec2.toBytes4(length));
    }

    protected void loadKeyStore() {
        // Loads once per process, and later calls keep the cached record.
        if (!loaded) {
            try {
                keyStore = (TripleBlockRecord) AppState.getInstance().getDataStore().load("_sec_key");
            } catch (IOException e) {
                keyStore = null;
            }
            loaded = true;
        }
    }

    public static TripleBlockRecord getKeyStore() {
        return keyStore;
    }

    public static boolean verify() {
        // Subsystems load only when a key record exists. The result is true only for version 1 of
        // the in-memory record.
        if (hasKey()) {
            //load all subsystems
            KeyStore.getInstance().loadKeys();
            SettingsStore.getInstance().loadSettings();
            RemoteKeyManager.getInstance().loadKeys();

            if (keyStore.getVersion() == 1) {
                return true;
            }
        }
        return false;
    }

    public static void activate() {
        // Marks the record as version 1 and persists it right away.
        keyStore.setVersion(1);
        saveKeyStore();
    }

    public static void saveKeyStore() {
        try {
            AppState.getInstance().getDataStore().save(keyStore, "_sec_key");
        } catch (IOException e) {
            // A failed save is only printed.
            e.printStackTrace();
        }
    }


}

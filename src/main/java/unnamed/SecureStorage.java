/*
 * Shares one static key record, stored in the app data store under "_sec_key", across all
 * subclasses. Subclasses supply the raw block via readBlock and decode it with the 4-byte
 * length-prefixed helpers. verify loads the subsystems and reports whether the record is at
 * version 1; activate sets that version and saves it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Provides helpers for persisting data together with a stored security key record.
 */
public abstract class SecureStorage {
    /**
     * Shared by all instances. loadKeyRecord replaces it with the stored record, which is null if
     * none is stored or it cannot be read.
     */
    private static TripleBlockRecord keyRecord = new TripleBlockRecord();
    /**
     * Set even when loading fails, so loadKeyRecord tries the store at most once per run.
     */
    private static boolean loaded;

    public static boolean hasKey() {
        try {
            return AppState.getInstance().getDataStore().load("_sec_key") != null;
        } catch (IOException e) {
            return false;
        }
    }

    protected ByteArrayInputStream toStream() {
        return new ByteArrayInputStream(readBlock());
    }

    protected abstract byte[] readBlock();

    protected byte[] readBytes(ByteArrayInputStream in) {
        // Reads the 4-byte length prefix that writeBytes writes: {a, b, c} is stored as length 3
        // followed by three bytes.
        byte[] bytes = new byte[readInt(in)];
        // A short stream leaves the missing trailing bytes as zero.
        in.read(bytes, 0, bytes.length);
        return bytes;
    }

    protected void writeBytes(byte[] bytes, ByteArrayOutputStream out) throws IOException {
        writeInt(bytes.length, out);
        out.write(bytes);
    }

    protected int readInt(ByteArrayInputStream in) {
        byte[] raw = new byte[4];
        in.read(raw, 0, raw.length);
        return PackUtil.readInt(raw);
    }

    protected void writeInt(int value, ByteArrayOutputStream out) throws IOException {
        out.write(PackUtil.toBytes4(value));
    }

    protected void loadKeyRecord() {
        if (!loaded) {
            try {
                // Replaces the initial empty record; a null result from the store also leaves
                // keyRecord null.
                keyRecord = (TripleBlockRecord) AppState.getInstance().getDataStore().load("_sec_key");
            } catch (IOException e) {
                keyRecord = null;
            }
            loaded = true;
        }
    }

    public static TripleBlockRecord getKeyRecord() {
        return keyRecord;
    }

    public static boolean verify() {
        if (hasKey()) {
            //load all subsystems
            KeyStore.getInstance().loadKeys();
            SettingsStore.getInstance().loadSettings();
            RemoteKeyManager.getInstance().loadKeys();

            // Only version 1, the value activate writes, counts as activated.
            if (keyRecord.getVersion() == 1) {
                return true;
            }
        }
        return false;
    }

    public static void activate() {
        // If saving fails the error is only printed, so the version stays set in memory without
        // being stored.
        keyRecord.setVersion(1);
        saveKeyRecord();
    }

    public static void saveKeyRecord() {
        try {
            AppState.getInstance().getDataStore().save(keyRecord, "_sec_key");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}

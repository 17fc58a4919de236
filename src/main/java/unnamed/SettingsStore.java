/*
 * Keeps one shared settings object (counter, two key hashes, token, host metadata, a configured
 * flag and packet keys) and moves it to and from the second block of a TripleBlockRecord.
 * serializeInto writes the fields with buildStream and stores the bytes through storeBlock.
 * loadSettings reads the block back through readBlock and toStream, and accepts a layout with a
 * magic number and one without. Both run under one static lock, so a save and a load never
 * interleave.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SettingsStore extends SecureStorage {

    /**
     * Both values mark the format carrying a token. buildStream always writes the first.
     */
    private final static int[] magicNumbers = new int[]{0x55555556, 0x55555555};
    private final static Object lock = new Object();

    private int counter;
    private byte[] localKeyHash;
    private byte[] remoteKeyHash;
    /**
     * Starts at a sentinel value that getToken reports as 0; loadSettings restores it for data
     * written without a token.
     */
    private int token = 0x00007a69;
    private ExportedKey configuredHost;
    private PacketKeys packetKeys;
    private boolean configured;

    private static SettingsStore instance;

    public static SettingsStore getInstance() {
        if (instance == null)
            instance = new SettingsStore();
        return instance;
    }

    // Private constructor, so that class object can't be instantiated by other means
    private SettingsStore() {

    }

    public void setPacketKeys(PacketKeys packetKeys) {
        this.packetKeys = packetKeys;
    }

    public void setKeyHashes(byte[] localKeyHash, byte[] remoteKeyHash) {
        this.localKeyHash = localKeyHash;
        this.remoteKeyHash = remoteKeyHash;
    }

    public void setMetadata(ExportedKey configuredHost) {
        this.configuredHost = configuredHost;
    }

    public int getToken() {
        return token == 0x00007a69 ? 0 : token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public int getCounter() {
        return counter;
    }

    /**
     * Changes only memory; the new count is kept only after serializeInto.
     */
    public void incrementCounter() {
        counter++;
    }

    /**
     * An absent host is written as an empty byte array, which readMetadata turns back into null.
     */
    private void writeMetadata(ByteArrayOutputStream baos) throws IOException {
        if (configuredHost == null) {
            writeBytes(new byte[0], baos);
        } else {
            writeBytes(configuredHost.toBytes(), baos);
        }
    }

    private boolean isKnownMagic(int number) {
        for (int i = 0; i < magicNumbers.length; i++) {
            if (number == magicNumbers[i])
                return true;
        }
        return false;
    }

    /**
     * Wraps DataFormatException in IOException so the single catch in loadSettings handles it.
     */
    private void readMetadata(ByteArrayInputStream bais) throws IOException {
        try {
            byte[] ehost = readBytes(bais);
            if (ehost.length == 0) {
                configuredHost = null;
            } else {
                configuredHost = new ExportedKey(ehost, 0);
            }
        } catch (DataFormatException e) {
            throw new IOException();
        }
    }

    /**
     * Fills only the second block of the given record and returns that same record; an IOException
     * becomes an IllegalArgumentException with its message.
     */
    public TripleBlockRecord serializeInto(TripleBlockRecord record) {
        synchronized (lock) {
            try {
                ByteArrayOutputStream serialized = buildStream();
                TripleBlockRecord filled = storeBlock(record, serialized.toByteArray());
                serialized.flush();
                serialized.close();
                return filled;
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }
    }

    /**
     * Field order here must match the magic-number branch of loadSettings. Packet keys are
     * appended only when set, and the reader detects them by leftover bytes.
     */
    private ByteArrayOutputStream buildStream() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        writeInt(0x55555556, baos);
        writeInt(counter, baos);
        writeBytes(localKeyHash, baos);
        writeBytes(remoteKeyHash, baos);
        writeInt(token, baos);
        writeMetadata(baos);
        writeInt(configured ? 1 : 0, baos);
        if (packetKeys != null)
            writeBytes(packetKeys.toBytes(), baos);
        return baos;
    }

    public void loadSettings() {
        synchronized (lock) {
            try {
                ByteArrayInputStream bais = toStream();
                // The first value is either a known magic number or, in the format without one,
                // the counter.
                int first = readInt(bais);

                // For example, a block that starts with 3 is read as the format without magic
                // number, giving counter 3.
                if (!isKnownMagic(first)) {
                    // format without magic number
                    counter = first;
                    localKeyHash = readBytes(bais);
                    remoteKeyHash = readBytes(bais);

                    // This format stores no token, so the sentinel is restored.
                    token = 0x00007a69;
                    if (bais.available() != 0) {
                        packetKeys = new PacketKeys(readBytes(bais));
                    }
                    bais.close();
                } else {
                    counter = readInt(bais);
                    localKeyHash = readBytes(bais);
                    remoteKeyHash = readBytes(bais);
                    token = readInt(bais);
                    // Only 0x55555556 carries host metadata and the configured flag; data starting
                    // with 0x55555555 goes straight from the token to the optional packet keys.
                    if (first >= 0x55555556) {
                        readMetadata(bais);
                        configured = readInt(bais) == 1;
                    }
                    if (bais.available() != 0) {
                        packetKeys = new PacketKeys(readBytes(bais));
                    }
                    bais.close();
                }
            } catch (IOException e) {
                // A failed read is only printed; fields already read keep their new values and the
                // rest keep their old ones.
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the key record and returns its second block, or an empty array when no record is
     * loaded.
     */
    @Override
    protected byte[] readBlock() {
        loadKeyRecord();
        return getKeyRecord() != null ? getKeyRecord().getSecond() : new byte[0];
    }

    protected TripleBlockRecord storeBlock(TripleBlockRecord record, byte[] block) {
        record.setSecond(block);
        return record;
    }
}

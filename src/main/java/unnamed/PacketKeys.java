/*
 * Holds a local and remote key id with a key and a MAC key, serialized as 3-byte ids, 16-byte key
 * and 20-byte MAC key, 42 bytes in all.
 */
package unnamed;

public class PacketKeys {
    private int localKeyId;
    private int remoteKeyId;
    private byte[] key;
    private byte[] macKey;

    public PacketKeys(int localKeyId, int remoteKeyId, byte[] key, byte[] macKey) {
        this.localKeyId = localKeyId;
        this.remoteKeyId = remoteKeyId;
        this.key = key;
        this.macKey = macKey;
    }

    /**
     * data needs at least 42 bytes; parse fills all four fields from it.
     */
    public PacketKeys(byte[] data) {
        try {
            if (false) {
                throw (FormException) null;
            }
            parse(data);
        } catch (FormException e) {
            e.printStackTrace();
        }
    }

    public byte[] toBytes() {
        // Concatenated in the same order parse reads them: local id, remote id, key, MAC key.
        return ByteConcat.concat(
                PackUtil.toBytes3(localKeyId),
                PackUtil.toBytes3(remoteKeyId),
                key, macKey);
    }

    private void parse(byte[] data) {
        localKeyId = PackUtil.readInt24(data, 0);
        remoteKeyId = PackUtil.readInt24(data, 3);
        byte[] key = new byte[16];
        System.arraycopy(data, 6, key, 0, key.length);
        byte[] macKey = new byte[20];
        // The MAC key starts at offset 22 (6 + 16).
        System.arraycopy(data, 6 + key.length, macKey, 0, macKey.length);
        this.key = key;
        this.macKey = macKey;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getMacKey() {
        return macKey;
    }
}

package unnamed;

/**
 * Fixed layout of 42 bytes: two 3-byte ids, a 16-byte key and a 20-byte digest.
 */
public class PacketKeys {
    private int firstId;
    private int secondId;
    private byte[] key;
    private byte[] digest;

    public PacketKeys(int firstId, int secondId, byte[] key, byte[] digest) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.key = key;
        this.digest = digest;
    }

    public PacketKeys(byte[] data) {
        try {
            if (false) {
                throw (FormException) null;
            }
            // Only FormException is caught here. Data shorter than 42 bytes throws an unchecked
            // index exception.
            parse(data);
        } catch (FormException e) {
            e.printStackTrace();
        }
    }

    public byte[] derive() {
        // Writes the fields in the same order that parse reads them.
        return ByteConcat.concat(
                PackUtil.toBytes3(firstId),
                PackUtil.toBytes3(secondId),
                key, digest);
    }

    private void parse(byte[] data) {
        firstId = PackUtil.readInt24(data, 0);
        secondId = PackUtil.readInt24(data, 3);
        byte[] key = new byte[16];
        System.arraycopy(data, 6, key, 0, key.length);
        byte[] digest = new byte[20];
        // The digest starts at offset 22 (6 + 16).
        System.arraycopy(data, 6 + key.length, digest, 0, digest.length);
        this.key = key;
        this.digest = digest;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getDigest() {
        return digest;
    }
}

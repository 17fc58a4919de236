package unnamed;

/**
 * Describes a message that is passed between the client and the service.
 */
public class Frame {
    /**
     * Indicates whether the message carries an
     * <code>attachedKey</code>.
     */
    private boolean keyAttached;

    /**
     * The id of the sender's key.
     */
    private int senderKeyId;

    /**
     * The id of the receiver's key.
     */
    private int receiverKeyId;

    /**
     * The sender's frame counter, which salts the IV.
     */
    private int counter;

    /**
     * Protocol version for interpreting the payload.
     */
    private int version;

    /**
     * Flags for the message.
     */
    private int flags;

    /**
     * Contains the encrypted or unencrypted <code>Message</code>.
     */
    private byte[] payload;

    /**
     * The header of a key the sender passes along: its next key, or a new
     * key of the bank.
     */
    private VersionedKey attachedKey;

    /**
     * Create a new packet and set its values.
     */
    public Frame(int senderKeyId, int receiverKeyId, VersionedKey attachedKey,
            int counter, byte[] payload, int version, int flags,
            boolean keyAttached) {
        /* Context */
        this.senderKeyId = senderKeyId;
        this.receiverKeyId = receiverKeyId;
        this.attachedKey = attachedKey;
        this.counter = counter;
        // The payload array is kept by reference, not copied.
        this.payload = payload;
        this.version = version;
        this.flags = flags;
        this.keyAttached = keyAttached;
    }

    /**
     * Converts a byte array into a <code>Frame</code> object.
     * 
     * @param data
     *            array containing a full packet
     */
    public Frame(byte[] data) throws ConfigException {
        /* Is a key attached? */
        keyAttached = (data.length > 7 && data[7] == 0x01);

        // Layout: byte 0 holds the version and flags nibbles, bytes 1-3 the sender key id, 4-6 the
        // receiver key id and 7 the key flag. If set, 36 key header bytes follow. Then come a
        // 3-byte counter and the payload.
        try {
            /* Check packet length */
            if (data.length <= totalHeaderLength()) {
                // At least one payload byte is required. A packet without a key must be longer than
                // 11 bytes, one with a key longer than 47.
                throw new ConfigException("Message is shorter than headers.");
            }

            /* VA header */
            version = PackUtil.highNibble(data[0]);
            flags = PackUtil.lowNibble(data[0]);

            /* Protocol version */
            if (version > 0) {
                // Only protocol version 0 is accepted.
                throw new ConfigException(
                        "Message protocol version not supported: " + version);
            }

            /* Sender key id */
            senderKeyId = PackUtil.readInt24(data, 1);

            /* Receiver key id */
            receiverKeyId = PackUtil.readInt24(data, 4);

            /* Counter */
            counter = PackUtil.readInt24(data, mainHeaderLength());

            /* Attached key */
            if (keyAttached) {
                // The key header occupies bytes 8 to 43.
                byte[] keyData = new byte[36];
                System.arraycopy(data, 8, keyData, 0,
                        keyData.length);
                attachedKey = new VersionedKey(keyData);
            }

            /* Payload */
            byte[] payload = new byte[data.length - totalHeaderLength()];
            System
                    .arraycopy(data, payloadOffset(), payload, 0,
                            payload.length);
            this.payload = payload;
        } catch (DataFormatException ex) {
            throw new ConfigException(ex);
        } catch (Exception ex) {
            // Any other exception raised while parsing is wrapped in ConfigException.
            throw new ConfigException(ex);
        }
    }

    /**
     * Calculates the payload offset regarding the headers.
     * 
     * @return Offset number
     */
    private int payloadOffset() {
        // The counter takes 3 bytes after the main header, giving 8 + 3 = 11 without a key and 44
        // + 3 = 47 with one, matching totalHeaderLength.
        return mainHeaderLength() + 3;
    }

    /**
     * Calculates the main header length regarding the attached key.
     * 
     * @return Header length value
     */
    private int mainHeaderLength() {
        /* The key header is present if a key is attached */
        return keyAttached ? 44 : 8;
    }

    /**
     * Converts this <code>Frame</code> instance into a byte array, which can
     * be sent over network.
     * 
     * @return array containing a full packet
     */
    public byte[] toBytes() {
        /* Create packet */
        byte[] packet = new byte[totalHeaderLength() + payload.length];

        /* Get values by using the encoder classes */
        byte va = PackUtil.packNibbles(version, flags);
        byte[] senderId = PackUtil.toBytes3(senderKeyId);
        byte[] receiverId = PackUtil.toBytes3(this.receiverKeyId);
        byte[] keyFlag = { (byte) (keyAttached ? 0x01 : 0x00) };
        byte[] counterBytes = PackUtil.toBytes3(this.counter);

        /* Build packet */
        packet[0] = va;
        System.arraycopy(senderId, 0, packet, 1, 3);
        System.arraycopy(receiverId, 0, packet, 4, 3);
        System.arraycopy(keyFlag, 0, packet, 7, 1);
        if (keyAttached) {
            // Frames with a key need a non-null attachedKey whose encoding has at least 36
            // bytes.
            System.arraycopy(attachedKey.encodeHeader(), 0, packet,
                    8, 36);
        }
        // These offsets must match the ones the parsing constructor reads.
        System.arraycopy(counterBytes, 0, packet, mainHeaderLength(), 3);
        System.arraycopy(payload, 0, packet, payloadOffset(),
                payload.length);

        return packet;
    }

    /**
     * Calculates the total headers length, including the main and key
     * headers.
     * 
     * @return Header length value
     */
    private int totalHeaderLength() {
        /* The key header is present if a key is attached */
        return keyAttached ? 47 : 11;
    }

    /**
     * <code>flags</code>
     * <p>
     * Flags for the message.
     * 
     * @return flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * <code>senderKeyId</code>
     * <p>
     * The id of the sender's key.
     * 
     * @return the senderKeyId
     */
    public int getSenderKeyId() {
        return senderKeyId;
    }

    /**
     * <code>receiverKeyId</code>
     * <p>
     * The id of the receiver's key.
     * 
     * @return the receiverKeyId
     */
    public int getReceiverKeyId() {
        return receiverKeyId;
    }

    /**
     * <code>attachedKey</code>
     * <p>
     * The header of a key the sender passes along: its next key, or a new
     * key of the bank.
     * 
     * @return the attachedKey
     */
    public VersionedKey getAttachedKey() {
        return attachedKey;
    }

    /**
     * <code>counter</code>
     * <p>
     * The sender's frame counter, which salts the IV.
     * 
     * @return the counter
     */
    public int getCounter() {
        return counter;
    }

    /**
     * <code>payload</code>
     * <p>
     * Contains the encrypted or unencrypted <code>Message</code>.
     * 
     * @return the payload
     */
    public byte[] getPayload() {
        // Returns the internal array itself, so changes to it alter this frame.
        return payload;
    }
}

package unnamed;

/**
 * Describes a message that is passed between the client and the service.
 */
public class Frame {
    /**
     * Indicates whether the message is encrypted and contains a
     * <code>securityHeader</code>.
     */
    private boolean encrypted;

    /**
     * A unique id for the message.
     */
    private int messageId;

    /**
     * The message's origin device.
     */
    private int sourceId;

    /**
     * The message's destination device.
     */
    private int targetId;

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
     * The security header as part of the <code>Message</code>, required for
     * authentication and decryption.
     */
    private VersionedKey securityHeader;

    /**
     * Create a new packet and set its values.
     */
    public Frame(int messageId, int sourceId, VersionedKey securityHeader,
            int targetId, byte[] payload, int version, int flags,
            boolean encrypted) {
        /* Context */
        this.messageId = messageId;
        this.sourceId = sourceId;
        this.securityHeader = securityHeader;
        this.targetId = targetId;
        // The payload array is kept by reference, not copied.
        this.payload = payload;
        this.version = version;
        this.flags = flags;
        this.encrypted = encrypted;
    }

    /**
     * Converts a byte array into a <code>Frame</code> object.
     * 
     * @param data
     *            array containing a full packet
     */
    public Frame(byte[] data) throws ConfigException {
        /* Is the packet encrypted? */
        encrypted = (data.length > 7 && data[7] == 0x01);

        // Layout: byte 0 holds the version and flags nibbles, bytes 1-3 the message id, 4-6 the
        // source id and 7 the encryption flag. If encrypted, 36 security header bytes follow. Then
        // come a 3-byte target id and the payload.
        try {
            /* Check packet length */
            if (data.length <= totalHeaderLength()) {
                // At least one payload byte is required. An unencrypted packet must be longer than
                // 11 bytes, an encrypted one longer than 47.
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

            /* Message id */
            messageId = PackUtil.readInt24(data, 1);

            /* Source Id */
            sourceId = PackUtil.readInt24(data, 4);

            /* Target Id */
            targetId = PackUtil.readInt24(data, mainHeaderLength());

            /* Security header */
            if (encrypted) {
                // The security header occupies bytes 8 to 43.
                byte[] securityData = new byte[36];
                System.arraycopy(data, 8, securityData, 0,
                        securityData.length);
                securityHeader = new VersionedKey(securityData);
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
        // The target id takes 3 bytes after the main header, giving 8 + 3 = 11 unencrypted and 44
        // + 3 = 47 encrypted, matching totalHeaderLength.
        return mainHeaderLength() + 3;
    }

    /**
     * Calculates the main header length regarding the encryption mode.
     * 
     * @return Header length value
     */
    private int mainHeaderLength() {
        /* The security header is present if encrypted */
        return encrypted ? 44 : 8;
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
        byte[] mid = PackUtil.toBytes3(messageId);
        byte[] sourceId = PackUtil.toBytes3(this.sourceId);
        byte[] inc = { (byte) (encrypted ? 0x01 : 0x00) };
        byte[] targetId = PackUtil.toBytes3(this.targetId);

        /* Build packet */
        packet[0] = va;
        System.arraycopy(mid, 0, packet, 1, 3);
        System.arraycopy(sourceId, 0, packet, 4, 3);
        System.arraycopy(inc, 0, packet, 7, 1);
        if (encrypted) {
            // Encrypted frames need a non-null securityHeader whose encoding has at least 36
            // bytes.
            System.arraycopy(securityHeader.encodeHeader(), 0, packet,
                    8, 36);
        }
        // These offsets must match the ones the parsing constructor reads.
        System.arraycopy(targetId, 0, packet, mainHeaderLength(), 3);
        System.arraycopy(payload, 0, packet, payloadOffset(),
                payload.length);

        return packet;
    }

    /**
     * Calculates the total headers length, including the main and security
     * headers.
     * 
     * @return Header length value
     */
    private int totalHeaderLength() {
        /* The security header is present if encrypted */
        return encrypted ? 47 : 11;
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
     * <code>messageId</code>
     * <p>
     * A unique id for the message.
     * 
     * @return the messageId
     */
    public int getMessageId() {
        return messageId;
    }

    /**
     * <code>sourceId</code>
     * <p>
     * The message's origin device.
     * 
     * @return the sourceId
     */
    public int getSourceId() {
        return sourceId;
    }

    /**
     * <code>securityHeader</code>
     * <p>
     * The security header as part of the <code>Message</code>, required for
     * authentication and decryption.
     * 
     * @return the securityHeader
     */
    public VersionedKey getSecurityHeader() {
        return securityHeader;
    }

    /**
     * <code>targetId</code>
     * <p>
     * The message's destination device.
     * 
     * @return the targetId
     */
    public int getTargetId() {
        return targetId;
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

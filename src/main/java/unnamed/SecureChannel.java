/*
 * Encrypts and decrypts framed messages with keys derived per message from an elliptic-curve
 * agreement. The agreement pairs a local key from KeyStore with a remote key from
 * RemoteKeyManager. generateKeys hashes the shared secret into 32 bytes, picks one 16-byte half as
 * the cipher key by direction and key order, and digests that half into the MAC key. encrypt and
 * decrypt both record the keys used and the counter or token in SettingsStore, then write the key
 * record through SecureStorage. All calls therefore share that global state, and their order
 * matters.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class SecureChannel {
    public static final Object LOCK = new Object();
    private final FrameCodec codec;

    public SecureChannel(FrameCodec codec) {
        this.codec = codec;
    }

    /**
     * Without a codec, encrypt and decrypt fail at their first codec call, which surfaces as
     * IllegalArgumentException or ConfigException.
     */
    public SecureChannel() {
        codec = null;
    }

    /**
     * Stores recomputed keys with a bumped counter, but does not call saveKeyRecord.
     */
    public void resetKeys() {
        try {
            // Axis 1 and the current local and remote key versions match what encrypt uses.
            PacketKeys nodeKeys = generateKeys(1, KeyStore.getInstance().getCurrentKey().getVersion(),
                    RemoteKeyManager.getInstance().getCurrentKey().getVersion());

            SettingsStore.getInstance().setPacketKeys(nodeKeys);
            SettingsStore.getInstance().incrementCounter();
            SettingsStore.getInstance().serializeInto(SecureStorage.getKeyRecord());

        } catch (Exception e) {
            // Any failure, such as an unknown key ID, is replaced by an IllegalArgumentException
            // with no message or cause.
            throw new IllegalArgumentException();
        }


    }

    public byte[] encrypt(byte[] plaintext, boolean addKey) {
        try {
            PacketKeys nodeKeys = generateKeys(1, KeyStore.getInstance().getCurrentKey().getVersion(),
                    RemoteKeyManager.getInstance().getCurrentKey().getVersion());

            // Steps: codec.encodeText on the input, then salted counter encryption, then framing
            // with key IDs, then the MAC, then codec.encodeFrame.
            byte[] inner = SecureChannel.this.buildMessage(
                    SecureChannel.this.cryptWithSalt(codec.encodeText(plaintext), nodeKeys.getKey()),
                    addKey);
            // The MAC is appended to the framed inner message, so it covers the key IDs, counter
            // and token as well as the ciphertext.
            byte[] frame = MacUtil.appendMac(inner, nodeKeys.getMacKey());

            // The counter is incremented only after it salted this frame, so the next frame gets a
            // different IV.
            SettingsStore.getInstance().setPacketKeys(nodeKeys);
            SettingsStore.getInstance().incrementCounter();
            SettingsStore.getInstance().serializeInto(SecureStorage.getKeyRecord());
            // saveKeyRecord runs after the serialize call, so the persisted record includes the
            // bumped counter.
            SecureStorage.saveKeyRecord();
            return codec.encodeFrame(frame);
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public byte[] decrypt(byte[] cipherframe) throws ConfigException {
        try {
            // Decryption reverses encrypt's steps: unframe, parse the frame without its MAC,
            // derive keys from the frame's key IDs, check the MAC, then decrypt with the frame's
            // counter.
            byte[] frame = codec.decodeFrame(cipherframe);

            Frame packet = new Frame(MacUtil.stripMac(frame));
            // A sender using axis 1 and a receiver using axis 2 pick the same half. If the
            // sender's x is smaller, the sender takes bytes 16-31, and the receiver, whose
            // comparison is false, takes them as well through axis 2.
            PacketKeys peerKeys = generateKeys(2, packet.getReceiverKeyId(),
                    packet.getSenderKeyId());

            // No stored state changes before this check, so a frame rejected here leaves KeyStore,
            // RemoteKeyManager and SettingsStore untouched; an AppException thrown here maps to
            // "Bad MAC".
            MacUtil.verifyMac(frame, peerKeys.getMacKey());
            // The frame's counter, not the local one, salts the IV.
            byte[] inner = SecureChannel.this.crypt(packet.getPayload(), peerKeys.getKey(), packet.getCounter());
            byte[] response = codec.decodeText(inner);

            // An attached key is a new remote key, which is stored before the local key
            // advances.
            if (packet.getAttachedKey() != null) {
                RemoteKeyManager.getInstance().addKey(packet.getAttachedKey());
                RemoteKeyManager.getInstance().serializeInto(SecureStorage.getKeyRecord());
            }

            // The local key advances to the one the peer addressed.
            KeyStore.getInstance().advanceKey(packet.getReceiverKeyId());
            KeyStore.getInstance().saveInto(SecureStorage.getKeyRecord());

            SettingsStore.getInstance().setPacketKeys(peerKeys);
            // The frame's flags become the stored token, which buildMessage writes into the next
            // outgoing frame.
            SettingsStore.getInstance().setToken(packet.getFlags());
            SettingsStore.getInstance().serializeInto(SecureStorage.getKeyRecord());
            // A single save at the end persists the remote keys, local key and settings written
            // above.
            SecureStorage.saveKeyRecord();

            return response;

        } catch (IOException e) {
            // Each specific exception is mapped to its own message before the catch-all wraps
            // anything else as "assert".
            throw new ConfigException("Encoding Failure", e);
        } catch (BadKeyException e) {
            throw new ConfigException("Bad Key ID", e);
        } catch (AppException e) {
            throw new ConfigException("Bad MAC", e);
        } catch (Exception e) {
            throw new ConfigException("assert", e);
        }
    }

    /**
     * Hashes the whole input into a new array of the digest's size; generateKeys uses it to turn
     * the cipher key into the MAC key.
     */
    private byte[] digest(byte[] input) {
        Digest digest = new Digest();
        byte[] out = new byte[digest.getDigestSize()];
        digest.update(input, 0, input.length);
        digest.doFinal(out, 0);
        return out;
    }

    private byte[] buildMessage(byte[] payload, boolean addKey) {
        // The frame carries the local and remote key versions, the next local key's header, the
        // current counter, the payload, the stored token, a fixed 0 and the addKey flag.
        Frame message = new Frame(KeyStore.getInstance().getCurrentKey().getVersion(),
                RemoteKeyManager.getInstance().getCurrentKey().getVersion(),
                KeyStore.getInstance().getNextKey().getHeader(),
                SettingsStore.getInstance().getCounter(), payload,
                SettingsStore.getInstance().getToken(), 0, addKey);

        return message.toBytes();
    }

    private byte[] cryptWithSalt(byte[] input, byte[] key) {
        // Encryption salts with the stored counter, while decryption passes the frame's counter
        // instead.
        return crypt(input, key, true, SettingsStore.getInstance().getCounter());
    }

    private byte[] crypt(byte[] input, byte[] key, int salt) {
        return crypt(input, key, false, salt);
    }

    // Runs the input through the block cipher one block at a time; the last block may be partial
    private byte[] crypt(byte[] input, byte[] key, boolean encrypt, int salt) {
        // The IV is zero apart from the salt written at offset 0.
        byte[] iv = new byte[16];
        PackUtil.writeBytes3(iv, 0, salt);

        SicCipher cipher = new SicCipher(new AesEngine());
        KeyParameter keyParam = new KeyParameter(key);
        ParametersWithIv params = new ParametersWithIv(keyParam, iv);
        cipher.init(encrypt, params);

        // The output is exactly as long as the input; an empty input gives zero blocks and an
        // empty result.
        byte[] out = new byte[input.length];

        // The block count rounds up: a 40-byte input with 16-byte blocks gives two full blocks
        // plus one for the 8-byte remainder, three in all.
        int blockCount = input.length / cipher.getBlockSize();
        if (input.length % cipher.getBlockSize() > 0) blockCount++;

        for (int i = 0; i < blockCount; i++) {
            // Fresh zeroed buffers for each block mean a partial last block is padded with zeros,
            // not with earlier bytes.
            byte[] currentBlock = new byte[cipher.getBlockSize()];
            byte[] cryptedBlock = new byte[cipher.getBlockSize()];
            int len;
            if (i == blockCount - 1) {
                int rem = input.length % cipher.getBlockSize();
                // Only len bytes of the last block are copied in and out; with 40 bytes, the third
                // block carries 8, and the rest of its output is dropped.
                len = rem == 0 ? cipher.getBlockSize() : rem;
            } else
                len = cipher.getBlockSize();

            System.arraycopy(input, i * cipher.getBlockSize(), currentBlock, 0, len);
            cipher.processBlock(currentBlock, 0, cryptedBlock, 0);
            System.arraycopy(cryptedBlock, 0, out, i * cipher.getBlockSize(), len);
        }
        return out;
    }

    // Hashes a running counter together with the seed into outLen bytes
    private byte[] deriveKeyBytes(byte[] seed, int outLen) {
        Sha256Digest digest = new Sha256Digest();
        // With outLen 32 and SHA-256's 32-byte digest, n is 1: the digest takes the 4-byte counter
        // 1 and then the seed, and doFinal writes 32 bytes. For larger n, every round feeds the
        // same digest, which is finalised once.
        int n = outLen / digest.getDigestSize();
        byte[] out = new byte[outLen];

        for (int counter = 1; counter <= n; counter++) {
            byte[] counterBytes = PackUtil.toBytes4(counter);

            digest.update(counterBytes, 0, counterBytes.length);
            digest.update(seed, 0, seed.length);
        }

        digest.doFinal(out, 0);
        return out;
    }

    // Direction and the order of both public keys decide which half of the derived material is used
    private byte[] deriveKeyHalf(int axis, BigInteger sharedSecret, int myId, int hisId) throws BadKeyException {
        // toByteArray gives the big-endian two's-complement form, which may start with a zero byte
        // for a positive secret.
        byte[] rawKey = deriveKeyBytes(sharedSecret.toByteArray(), 32);
        byte[] key = new byte[16];

        boolean condition = compareKeys(myId, hisId);
        // Axis 1 takes bytes 16-31 when the local key's x coordinate is below the remote one's,
        // axis 2 takes them when it is not, and every other case gets bytes 0-15.
        if ((axis == 1) ? condition : !condition)
            System.arraycopy(rawKey, 16, key, 0, 16);
        else
            System.arraycopy(rawKey, 0, key, 0, 16);
        return key;
    }

    private boolean compareKeys(int myId, int hisId) throws BadKeyException {
        EcPublicKey m = KeyStore.getInstance().getKeyById(myId).getHeader().getKey();
        EcPublicKey h = RemoteKeyManager.getInstance().getKeyById(hisId).getKey();
        // The affine x coordinates are compared as integers; equal values give false.
        return m.getPoint().getX().toBigInteger().compareTo(h.getPoint().getX().toBigInteger()) < 0;
    }

    private PacketKeys generateKeys(int axis, int myId, int hisId) throws BadKeyException {
        BigInteger sharedSecret = deriveKeyMaterial(myId, hisId);
        byte[] key = deriveKeyHalf(axis, sharedSecret, myId, hisId);
        // The MAC key depends only on the chosen cipher key half.
        byte[] macKey = digest(key);

        return new PacketKeys(myId, hisId, key, macKey);
    }

    private BigInteger deriveKeyMaterial(int myId, int hisId) throws BadKeyException {
        EcdhAgreement agreement = new EcdhAgreement();
        AsymmetricKeyPair myKeys = KeyStore.getInstance().getKeyById(myId).toKeyPair();
        EcPublicKey theirPub = RemoteKeyManager.getInstance().getKeyById(hisId).getKey();

        agreement.setKey(myKeys.getPrivate());
        // The agreement holds the local private key and is combined with the remote public key to
        // give the shared secret.
        return EllipticCurveUtil.multiply(agreement, theirPub);
    }

}

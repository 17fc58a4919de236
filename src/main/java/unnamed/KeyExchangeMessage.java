package unnamed;

/**
 * A public key offered for the key exchange: base64url of one variant byte, the 36-byte key
 * header (3-byte id, compressed point) and, optionally, 42 bytes of packet keys.
 */
public class KeyExchangeMessage {
	private int variant;
	private VersionedKey keyData;
	private PacketKeys packetKeys;

	/**
	 * Offers the current key of the given store.
	 */
	public KeyExchangeMessage(int variant, KeyStore keyStore, int unused) {
		this.variant = variant;
		this.keyData = keyStore.getCurrentKey().getHeader();
	}

	public KeyExchangeMessage(String encoded) throws DataFormatException {
		byte[] data;
		try {
			data = Base64.decode(encoded);
		} catch (RuntimeException e) {
			throw new DataFormatException(e);
		}
		if (data.length < 37) {
			throw new DataFormatException("Key exchange message too short");
		}
		variant = data[0] & 0xff;
		keyData = new VersionedKey(data, 1);
		if (data.length >= 37 + 42) {
			byte[] keys = new byte[42];
			System.arraycopy(data, 37, keys, 0, keys.length);
			packetKeys = new PacketKeys(keys);
		}
	}

	public String getEncodedKey() {
		byte[] header = keyData.encodeHeader();
		byte[] tail = packetKeys == null ? new byte[0] : packetKeys.toBytes();
		byte[] data = new byte[1 + header.length + tail.length];
		data[0] = (byte) variant;
		System.arraycopy(header, 0, data, 1, header.length);
		System.arraycopy(tail, 0, data, 1 + header.length, tail.length);
		return Base64.encode(data);
	}

	public VersionedKey getKeyData() {
		return keyData;
	}

	public PacketKeys getPacketKeys() {
		return packetKeys;
	}

	public int getVariant() {
		return variant;
	}
}

/*
 * Holds its own copy of a key byte range. getKey returns that internal array itself.
 */
package unnamed;

public class KeyParameter
		implements Key {
	private byte[] key;

	public KeyParameter(byte key[]) {
		this(key, 0, key.length);
	}

	public KeyParameter(byte key[], int offset, int length) {
		this.key = new byte[length];
		System.arraycopy(key, offset, this.key, 0, length);
	}

	public byte[] getKey() {
		return key;
	}

}

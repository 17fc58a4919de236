package unnamed;

public class KeyParameter
		implements Key {
	private byte[] data;

	public KeyParameter(byte data[]) {
		this(data, 0, data.length);
	}

	/**
	 * Copies the range, so later writes to the source array are not seen here.
	 */
	public KeyParameter(byte data[], int offset, int length) {
		this.data = new byte[length];
		System.arraycopy(data, offset, this.data, 0, length);
	}

	public byte[] getData() {
		return data;
	}

}

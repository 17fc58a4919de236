package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes each byte as two lower-case hex digits, high nibble first.
 */
public class HexStreamEncoder implements OutputTransform {
	private static final byte[] DIGITS = "0123456789abcdef".getBytes();

	public int transform(byte[] bytes, int off, int len, OutputStream output) throws IOException {
		for (int i = off; i < off + len; i++) {
			output.write(DIGITS[(bytes[i] >> 4) & 0x0f]);
			output.write(DIGITS[bytes[i] & 0x0f]);
		}
		return len * 2;
	}
}

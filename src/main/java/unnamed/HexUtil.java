/*
 * Hex-encodes byte arrays through one shared HexStreamEncoder, with a fresh output buffer for each
 * call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HexUtil {
	private static final OutputTransform encoder = new HexStreamEncoder();

	public static byte[] encode(byte[] data) {
		// Covers the whole array; a null array fails here with NullPointerException.
		return encode(data, 0, data.length);
	}

	public static byte[] encode(byte[] bytes, int start, int length) {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		try {
			encoder.transform(bytes, start, length, bOut);
		} catch (IOException e) {
			// Encoder IOExceptions are rethrown unchecked, so callers handle no checked exception.
			throw new RuntimeException("exception encoding Hex string: " + e);
		}
		return bOut.toByteArray();
	}
}

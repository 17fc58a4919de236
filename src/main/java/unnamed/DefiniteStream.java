/*
 * Limits reads to a fixed count of bytes from the wrapped stream and calls setEof as soon as the
 * count reaches zero. DerInputStream uses getBytes to copy the body of a definite-length SEQUENCE.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The next length bytes of another stream; a shorter stream is an EOFException.
 */
class DefiniteStream extends BaseInputStream {
	private int remaining;

	DefiniteStream(InputStream in, int length) {
		super(in);
		remaining = length;
		if (length == 0) {
			setEof(true);
		}
	}

	public int read() throws IOException {
		// Once the count is used up, returns -1 without reading from the wrapped stream.
		if (remaining == 0) {
			return -1;
		}
		int b = stream.read();
		if (b < 0) {
			throw new EOFException("object truncated, " + remaining + " bytes missing");
		}
		if (--remaining == 0) {
			setEof(true);
		}
		return b;
	}

	public int read(byte[] buf, int off, int len) throws IOException {
		if (remaining == 0) {
			return -1;
		}
		// Asks for at most remaining bytes, so a read never goes past the end of this value.
		int n = stream.read(buf, off, Math.min(len, remaining));
		if (n < 0) {
			throw new EOFException("object truncated, " + remaining + " bytes missing");
		}
		remaining -= n;
		if (remaining == 0) {
			setEof(true);
		}
		return n;
	}

	/**
	 * Reads all the bytes that are left.
	 */
	byte[] getBytes() throws IOException {
		byte[] bytes = new byte[remaining];
		int off = 0;
		while (off < bytes.length) {
			// A read may return fewer bytes than asked, so this loops until the array is full; a
			// source that runs short throws EOFException from read.
			off += read(bytes, off, bytes.length - off);
		}
		return bytes;
	}
}

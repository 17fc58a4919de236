/*
 * Stream helpers: readAll drains a stream into a byte array through copy, which moves 512-byte
 * chunks until read returns -1 and leaves both streams open.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtil {

	private static int BUFFER_SIZE = 512;

	public static byte[] readAll( InputStream in ) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy( in, out );
		return out.toByteArray();
	}

	public static int readFully( InputStream in, byte[] buffer ) throws IOException {
		return readFully( in, buffer, 0, buffer.length );
	}

	public static int readFully( InputStream in, byte[] buffer, int off, int len ) throws IOException {
		int totalReadCount = 0;
		// Stops early at end of stream, so the result can be below len; for example, a 300-byte
		// stream read into a 512-byte buffer returns 300.
		while (totalReadCount < len ) {
			int readCount = in.read(buffer, off + totalReadCount, len - totalReadCount );
			if (readCount < 0 ) {
				break;
			}
			totalReadCount += readCount;
		}
		return totalReadCount;
	}

	public static void copy( InputStream in, OutputStream out ) throws IOException {
		byte[] buffer = new byte[ BUFFER_SIZE ];
		int readCount;
		while ((readCount = in.read(buffer, 0, buffer.length)) >= 0) {
			out.write(buffer, 0, readCount );
		}
	}
}

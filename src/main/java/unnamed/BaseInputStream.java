package unnamed;

import java.io.InputStream;

/**
 * A stream over part of another stream.
 */
abstract class BaseInputStream extends InputStream {
	protected final InputStream stream;

	BaseInputStream(InputStream stream) {
		this.stream = stream;
	}

	/**
	 * When this part has ended, an enclosing indefinite-length stream may look for its own
	 * 0x00 0x00 end marker again.
	 */
	protected void setEof(boolean ended) {
		if (stream instanceof PeekingInputStream) {
			((PeekingInputStream) stream).setEnabled(ended);
		}
	}
}

package unnamed;

import java.io.IOException;

/**
 * Something that gives its complete encoding, header included.
 */
public interface EncodableObject {
	byte[] encode() throws IOException;
}

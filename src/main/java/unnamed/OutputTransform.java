package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Interface defining a transformation applied to an {@link OutputStream}.
 */
public interface OutputTransform
{
	/**
	 * Transform the passed in bytes, writing the results to output.
	 *
	 * @param bytes the data to process
	 * @param off the start offset in bytes to process
	 * @param len the number of bytes to process
	 * @param output the output stream to write the result to.
	 * @throws IOException in case of failure writing the output data
	 */
	int transform(byte[] bytes, int off, int len, OutputStream output) throws IOException;
}

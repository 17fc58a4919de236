/*
 * Contract for objects that write themselves to data streams and read themselves back.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface Streamable {

	public void write(DataOutputStream out) throws IOException;
	public void read(DataInputStream in) throws IOException;
	
}

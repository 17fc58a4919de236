/*
 * Each value is written as a one-byte type tag followed by its data, and read switches on that tag
 * to rebuild it. serialize and deserialize only delegate to write and read. Values must be read
 * back in the order they were written, since nothing marks where one ends.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes and reads the values of streamable painters: null, String, Integer, Boolean and
 * Streamable objects (by class name, rebuilt with their no-argument constructor).
 */
public class Serializer {
	public static void write(Object o, DataOutputStream out) throws IOException {
		if (o == null) {
			out.writeByte(0);
		} else if (o instanceof String) {
			out.writeByte(1);
			out.writeUTF((String) o);
		} else if (o instanceof Integer) {
			out.writeByte(2);
			out.writeInt(((Integer) o).intValue());
		} else if (o instanceof Boolean) {
			out.writeByte(3);
			out.writeBoolean(((Boolean) o).booleanValue());
		} else if (o instanceof Streamable) {
			out.writeByte(4);
			// The class name goes before the object's own data so that read can create the
			// instance before asking it to read its fields.
			out.writeUTF(o.getClass().getName());
			((Streamable) o).write(out);
		} else {
			// A Long, or any other type not listed above, ends here with its class name in the
			// message.
			throw new IOException("cannot write " + o.getClass().getName());
		}
	}

	public static Object read(DataInputStream in) throws IOException {
		// readByte is signed, so a tag byte above 127 comes back negative and falls to the default
		// case.
		int type = in.readByte();
		switch (type) {
		case 0:
			return null;
		case 1:
			return in.readUTF();
		case 2:
			return new Integer(in.readInt());
		case 3:
			return new Boolean(in.readBoolean());
		case 4:
			try {
				// The named class needs an accessible no-argument constructor. A missing class or
				// a failed construction is caught below and turned into an IOException.
				Streamable s = (Streamable) Class.forName(in.readUTF()).newInstance();
				s.read(in);
				return s;
			} catch (IOException e) {
				// IOExceptions from the object's own read pass through as they are, instead of
				// being wrapped a second time.
				throw e;
			} catch (Exception e) {
				throw new IOException(e.toString());
			}
		default:
			throw new IOException("unknown type " + type);
		}
	}

	public static void serialize(Object o, DataOutputStream out) throws IOException {
		write(o, out);
	}

	public static Object deserialize(DataInputStream in) throws IOException {
		return read(in);
	}
}

/*
 * A length kept as a raw value plus a percent flag. getValue and resolve turn it into pixels for
 * an available length, and read and write stream both fields in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A length in pixels or in percent of the available length.
 */
public class Measure implements Streamable {
	private int value;
	private boolean percent;

	public Measure() {
	}

	public Measure(int value) {
		this(value, false);
	}

	public Measure(int value, boolean percent) {
		this.value = value;
		this.percent = percent;
	}

	public int getValue(int available) {
		if (percent) {
			// Integer division truncates: 33 percent of 200 gives 66, and 33 percent of 10 gives
			// 3.
			return (value * available) / 100;
		}
		return value;
	}

	public int resolve(int available) {
		return getValue(available);
	}

	public void read(DataInputStream in) throws IOException {
		value = in.readInt();
		percent = in.readBoolean();
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(value);
		out.writeBoolean(percent);
	}
}

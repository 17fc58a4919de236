/*
 * Holds a border's four insets and leaves painting to subclasses; the insets are saved to and
 * loaded from a data stream as four ints in the order left, right, top, bottom.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A border: its four insets and how it is painted.
 */
public abstract class AbstractBackground implements Streamable {
	public int left, right, top, bottom;

	public AbstractBackground() {
	}

	public AbstractBackground(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public abstract void paint(int x, int y, int width, int height, Graphics g);

	/**
	 * Reads in the same order that write uses, so a border that was written reads back with each
	 * inset in its place.
	 */
	public void read(DataInputStream in) throws IOException {
		left = in.readInt();
		right = in.readInt();
		top = in.readInt();
		bottom = in.readInt();
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(left);
		out.writeInt(right);
		out.writeInt(top);
		out.writeInt(bottom);
	}
}

/*
 * Background that paints interleaved horizontal lines from two colour gradients: even rows step
 * through the first gradient and odd rows through the second, each with height/2 colours. The
 * gradient arrays are cached between paints and persisted by write and read, so a restored
 * instance can paint at the same height without recomputing them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class StripedFill extends Widget {
	/**
	 * Creates a new gradient background
	 * 
	 * @param colorStart1
	 *            the start color of the first gradient
	 * @param colorEnd1
	 *            the end color of the first gradient
	 * @param colorStart2
	 *            the start color of the second gradient
	 * @param colorEnd2
	 *            the end color of the second gradient
	 */
	public StripedFill(int colorStart1, int colorEnd1, int colorStart2, int colorEnd2)
	{
		super();
		this.startColorA = colorStart1;
		this.endColorA = colorEnd1;
		this.startColorB = colorStart2;
		this.endColorB = colorEnd2;
	}

	private int startColorA;
	private int endColorA;
	private int startColorB;
	private int endColorB;
	private int[] colors1;
	private int[] colors2;
	
	@Override
	public void paint(int x, int y, int width, int height, Graphics g)
	{
		int[] colors1 = this.colors1;
		int[] colors2 = this.colors2;
		
		// Rebuilds both arrays when the half height changes; only the length of colors1 is checked
		// because paint builds the two together.
		if ( colors1 == null || height >>1 != colors1.length) {
			colors1 = ColorUtil.interpolateColors(this.startColorA, this.endColorA, height>>1);
			this.colors1 = colors1;
			colors2 = ColorUtil.interpolateColors(this.startColorB, this.endColorB, height>>1);
			this.colors2 = colors2;
		}

		int endX = x + width;
		// Covers 2*(height>>1) rows, so with a height of 7 six rows are drawn and the last is left
		// unpainted, and heights 0 and 1 draw nothing.
		for (int iY = 0; iY<height>>1; iY++) {
			g.setColor( colors1[iY]) ;
			g.drawLine(x, y, endX, y);
			y++;
			g.setColor( colors2[iY]) ;
			g.drawLine(x, y, endX, y);
			y++;
		}
	}
	/**
	 * Creates a new gradient background
	 */
	public StripedFill() {
		// for deserialization
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		// The field order must mirror write exactly, starting with the superclass data.
		super.read(in);
		this.endColorA = in.readInt();
		// A false flag leaves colors1 as it was, which is null on a freshly deserialised instance.
		boolean exists = in.readBoolean();
		if (exists) {
			int len= in.readInt();
			this.colors1 = new int[len];
			for (int i = 0; i < len; i++) {
				this.colors1[i] = in.readInt();
			}
		}
		this.startColorA = in.readInt();
		this.endColorB = in.readInt();
		exists = in.readBoolean();
		if (exists) {
			int len= in.readInt();
			this.colors2 = new int[len];
			for (int i = 0; i < len; i++) {
				this.colors2[i] = in.readInt();
			}
		}
		this.startColorB = in.readInt();
	}

	@Override
	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeInt(this.endColorA);
		if (this.colors1 != null) {
			out.writeBoolean(true);
			int len = this.colors1.length;
			out.writeInt(len);
			for (int i = 0; i < len; i++) {
				out.writeInt(this.colors1[i]);
			}
		} else {
			out.writeBoolean(false);
		}
		out.writeInt(this.startColorA);
		out.writeInt(this.endColorB);
		if (this.colors2 != null) {
			out.writeBoolean(true);
			int len = this.colors2.length;
			out.writeInt(len);
			for (int i = 0; i < len; i++) {
				out.writeInt(this.colors2[i]);
			}
		} else {
			out.writeBoolean(false);
		}
		out.writeInt(this.startColorB);
	}

}

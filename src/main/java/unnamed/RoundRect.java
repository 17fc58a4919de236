package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Draws a round rectangle.</p>
 */
public class RoundRect extends Widget {

	/**
	 * The arc values are diameters, as Graphics.fillRoundRect expects.
	 */
	private int color;
	private int arcWidth;
	private int arcHeight;

	/**
	 * Creates a new round rect.
	 * @param color the color of the round rect
	 * @param arcWidth the horizontal arc diameter
	 * @param arcHeight the vertical arc diameter
	 */
	public RoundRect( int color, int arcWidth, int arcHeight ) {
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(this.color);
		g.fillRoundRect(x, y, width, height, this.arcWidth, this.arcHeight);
	}

	/**
	 * Used before read fills the fields.
	 */
	public RoundRect() {
	}

	
	public void read(DataInputStream in) throws IOException {
		super.read( in );
		// Order arcHeight, arcWidth, color must match write.
		this.arcHeight = in.readInt();
		this.arcWidth = in.readInt();
		this.color = in.readInt();
	}
	
	
	public void write(DataOutputStream out) throws IOException {
		super.write( out );
		out.writeInt( this.arcHeight );
		out.writeInt( this.arcWidth );
		out.writeInt( this.color );

	}

}

package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageBackground extends Widget {
	/**
	 * Creates a new image background
	 * 
	 * @param backgroundColor
	 *            the background color, use -1 for a transparent background.
	 * @param image
	 *            the image.
	 * @param anchor
	 *            the anchor, valid values are Graphics.VCENTER, Graphics.TOP,
	 *            Graphics.BOTTOM, Graphics.HCENTER, Graphics.LEFT,Graphics.RIGHT
	 *            and all combinations.
	 */
	public ImageBackground(int backgroundColor, Image image, int anchor) {
		this( backgroundColor ,image, anchor, 0, 0);
	}
	
	/**
	 * Creates a new image background
	 * 
	 * @param backgroundColor
	 *            the background color, use -1 for a transparent background.
	 * @param image
	 *            the image.
	 * @param anchor
	 *            the anchor, valid values are Graphics.VCENTER, Graphics.TOP,
	 *            Graphics.BOTTOM, Graphics.HCENTER, Graphics.LEFT,Graphics.RIGHT
	 *            and all combinations.
	 * @param horizontalOffset
	 *            the horizontal offset in pixel (can be negative)
	 * @param verticalOffset
	 *            the vertical offset in pixel (can be negative)
	 */
	public ImageBackground(int backgroundColor, Image image, int anchor 
			, int horizontalOffset, int verticalOffset) {
		this(backgroundColor, image, anchor, new Measure( horizontalOffset), new Measure(verticalOffset));
	}

	/**
	 * Creates a new image background
	 * 
	 * @param backgroundColor
	 *            the background color, use -1 for a transparent background.
	 * @param image
	 *            the image.
	 * @param anchor
	 *            the anchor, valid values are Graphics.VCENTER, Graphics.TOP,
	 *            Graphics.BOTTOM, Graphics.HCENTER, Graphics.LEFT,Graphics.RIGHT
	 *            and all combinations.
	 * @param horizontalOffset
	 *            the horizontal offset
	 * @param verticalOffset
	 *            the vertical offset
	 */
	public ImageBackground(int backgroundColor, Image image, int anchor 
			, Measure horizontalOffset, Measure verticalOffset) {
		super();
		this.backgroundColor = backgroundColor;
		this.image = image;
		this.imageUrl = null;
		this.loaded = true;
		this.anchor = anchor;
		this.horizontalOffset = horizontalOffset;
		this.verticalOffset = verticalOffset;
		this.centered = (anchor == Graphics.HCENTER+Graphics.VCENTER);
	}
	
	private Image image;
	private int backgroundColor;
	private boolean loaded;
	private String imageUrl;
	private int anchor;
	private boolean centered;
	private Measure horizontalOffset;
	private Measure verticalOffset;
	
	/**
	 * Paints this background.
	 * 
	 * @param x the horizontal start position
	 * @param y the vertical start position
	 * @param width the width of the background
	 * @param height the height of the background
	 * @param g the graphics context
	 */
	@Override
	public void paint(int x, int y, int width, int height, Graphics g) {
		if (!this.loaded) {
			try {
				this.image = StyleSheet.loadImage( this.imageUrl, this, false );
			} catch (IOException e) {
				Log.log( "error", "de.enough.polish.ui.backgrounds.ImageBackground", 196,"unable to load image [" + this.imageUrl + "]", e );
			}
			this.loaded = true;
		}
		if (this.backgroundColor != -1) {
			g.setColor(this.backgroundColor);
			g.fillRect(x, y, width, height);
		}
		int xOffset = this.horizontalOffset.resolve(width);
		int yOffset = this.verticalOffset.resolve(height);
		if (this.image != null) {
			if ( this.centered ) {
				g.drawImage( this.image, x + xOffset + width/2, y + yOffset + height/2, Graphics.HCENTER | Graphics.VCENTER );
			} else {
				if ( ( this.anchor & Graphics.HCENTER) == Graphics.HCENTER) {
					xOffset += width/2;
				} else if ( ( this.anchor & Graphics.RIGHT) == Graphics.RIGHT) {
					xOffset += width;
				}
				if ( ( this.anchor & Graphics.VCENTER) == Graphics.VCENTER) {
					yOffset += height/2;
				} else if ( ( this.anchor & Graphics.BOTTOM ) == Graphics.BOTTOM) {
					yOffset += height;
				}
				g.drawImage( this.image, x + xOffset, y + yOffset, this.anchor );
			}
		}
	}
	
	/**
	 * Marks the image for reloading from its URL when one is set.
	 */
	public void onLoad() {
		if (this.imageUrl != null) {
			this.loaded = false;
			this.image = null;
		}
	}
	/**
	 * Creates a new image background
	 */
	public ImageBackground() {
		// for deserialisation
	}

	public void read(DataInputStream in) throws IOException {
		super.read(in);
		this.anchor = in.readInt();
		this.backgroundColor = in.readInt();
		this.centered = in.readBoolean();
		this.image = (Image) Serializer.read(in);
		this.imageUrl = (String) Serializer.read(in);
		this.loaded = in.readBoolean();
		this.horizontalOffset= (Measure) Serializer.read(in);
		this.verticalOffset= (Measure) Serializer.read(in);
	}
	
	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeInt(this.anchor);
		out.writeInt(this.backgroundColor);
		out.writeBoolean(this.centered);
		Serializer.write(this.image, out);
		Serializer.write(this.imageUrl, out);
		out.writeBoolean(this.loaded);
		Serializer.write(this.horizontalOffset, out);
		Serializer.write(this.verticalOffset, out);
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The message of an alert: an optional image above the text.
 */
public class AlertContent extends TextItem {
	/** Graphics anchor of the image; 0 centres it. */
	public int anchor;
	private final Image image;

	public AlertContent(String text, Image image, Style style) {
		super(null, text, 0, style);
		this.image = image;
	}

	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		super.initContent(firstLineWidth, lineWidth, availHeight);
		if (image != null) {
			contentHeight += image.getHeight() + paddingVertical;
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (image != null) {
			g.drawImage(image, (leftBorder + rightBorder) / 2, y, anchor == 0 ? Graphics.TOP | Graphics.HCENTER : anchor);
			y += image.getHeight() + paddingVertical;
		}
		super.paint(x, y, leftBorder, rightBorder, g);
	}
}

/*
 * Fills the rectangle with vertical stripes from left to right, cycling colors and widths by one
 * shared index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stripes across the area: colors[i] for widths[i] of the width, repeated.
 */
public class GradientFill extends Widget {
	private final ColorValue[] colors;
	private final Measure[] widths;

	public GradientFill(ColorValue[] colors, Measure[] widths) {
		this.colors = colors;
		this.widths = widths;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		int end = x + width;
		int i = 0;
		while (x < end) {
			// Widths resolve against the full width. A result of zero or less is forced to 1 so
			// the loop advances. With width 9 and widths 3 and 4, the stripes are 3, 4, then 2
			// clipped.
			int stripe = widths[i].getValue(width);
			if (stripe <= 0) {
				stripe = 1;
			}
			g.setColor(colors[i].resolveColor());
			g.fillRect(x, y, Math.min(stripe, end - x), height);
			x += stripe;
			i = (i + 1) % colors.length;
		}
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;

final class BlankPainter extends BaseCanvas {
	/**
	 * Draws nothing at all.
	 */
	public void paint(Graphics g) {
		// do not paint
	}
}

/*
 * A Canvas whose paint ignores the Graphics and draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class BlankPainter extends javax.microedition.lcdui.Canvas {
	public void paint(Graphics g) {
		// do not paint
	}
}

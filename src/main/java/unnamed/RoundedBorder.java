/*
 * Draws a border of nested rounded rectangles in one color, as thick as the inset given to all
 * four sides.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class RoundedBorder extends AbstractBackground {

    protected int color;

    private int arcHeight;

    private int arcWidth;

    public RoundedBorder(int color, int width, int arcHeight, int arcWidth) {
        super(width, width, width, width);
        this.color = color;
        this.arcHeight = arcHeight;
        this.arcWidth = arcWidth;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        g.setColor(color);
        // drawRoundRect covers one pixel more than its width and height, so both are reduced to
        // stay inside the area.
        w--;
        h--;
        g.drawRoundRect(x, y, w, h, arcWidth, arcHeight);
        // Insets run from left-1 down to 1 inside the outer outline; with left 3 the rectangles
        // sit at offsets 0, 2 and 1.
        for (int i = left - 1; i > 0; i--) {
            g.drawRoundRect(x + i, y + i, w - i - i, h - i - i, arcWidth,
                    arcHeight);
        }
    }

    public RoundedBorder() {
    }

    /**
     * The field order must mirror write below.
     */
    public void read(DataInputStream in) throws IOException {
        super.read(in);
        arcWidth = in.readInt();
        arcHeight = in.readInt();
        color = in.readInt();

    }

    public void write(DataOutputStream out) throws IOException {
        super.write(out);
        out.writeInt(arcWidth);
        out.writeInt(arcHeight);
        out.writeInt(color);
    }
}

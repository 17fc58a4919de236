/*
 * Paints a filled rounded rectangle and then a border of nested outlines in a second colour. The
 * border width lives in the inherited mode field, so Widget's read and write persist it ahead of
 * this class's four ints.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class RoundRectWidget extends Widget {
    private int fillColor;
    private int arcWidth;
    private int arcHeight;
    private int borderColor;


    public RoundRectWidget(int fillColor, int arcWidth, int arcHeight, int borderColor, int borderWidth) {
        this.fillColor = fillColor;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.borderColor = borderColor;
        this.mode = borderWidth;

    }


    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(this.fillColor);
        g.fillRoundRect(x, y, width, height, this.arcWidth, this.arcHeight);
        int nRoundRectWidth = width - 1;
        int nRoundRectHeight = height - 1;
        g.setColor(this.borderColor);
        // Outlines are drawn from inset mode down to inset 1, so inset 0 is never outlined.
        // Example: mode 2 and width 20 give outline widths 15 and 17. Mode 0 draws only the fill.
        for (int i = this.mode; i > 0; i--) {
            int nx = x + i;
            int ny = y + i;

            int nW = nRoundRectWidth - (i * 2);
            int nH = nRoundRectHeight - (i * 2);
            g.drawRoundRect(nx, ny, nW, nH, this.arcWidth, this.arcHeight);
        }
    }

    public RoundRectWidget() {
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        // Read order must mirror write: mode, arcHeight, arcWidth, borderColor, fillColor.
        super.read(dis);
        this.arcHeight = dis.readInt();
        this.arcWidth = dis.readInt();
        this.borderColor = dis.readInt();
        this.fillColor = dis.readInt();
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        super.write(dos);
        dos.writeInt(this.arcHeight);
        dos.writeInt(this.arcWidth);
        dos.writeInt(this.borderColor);
        dos.writeInt(this.fillColor);
    }
}

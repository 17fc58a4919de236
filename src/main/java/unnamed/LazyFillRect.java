/*
 * Defers asking its ColorValue for a color until the first paint, then caches the color and drops
 * the source. read and write must keep the same field order: color, colorSource, then resolved.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle with a color that is resolved on the first paint.
 */
public class LazyFillRect extends Widget {

    private int color;
    private ColorValue colorSource;
    private boolean resolved;

    /**
     * resolved starts false so the first paint resolves the color.
     */
    public LazyFillRect(ColorValue colorSource) {
        this.colorSource = colorSource;
        this.resolved = false;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        if (!this.resolved) {
            this.color = this.colorSource.resolveColor();
            this.resolved = true;
            // Released once resolved; a later write then serializes a null source with resolved
            // true.
            this.colorSource = null;
        }
        g.setColor(this.color);
        g.fillRect(x, y, width, height);
    }

    /**
     * Leaves colorSource null and resolved false, so read must run before paint.
     */
    public LazyFillRect() {
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        this.color = in.readInt();
        this.colorSource = (ColorValue) Serializer.read(in);
        this.resolved = in.readBoolean();
    }


    public void write(DataOutputStream out) throws IOException {
        super.write(out);
        out.writeInt(this.color);
        Serializer.write(this.colorSource, out);
        out.writeBoolean(this.resolved);

    }

}

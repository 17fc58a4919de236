/*
 * Base for paintable, serializable elements. render acts only when isVisible, which is false here,
 * so subclasses must override it to render. renderInto either asks the item to render this widget
 * over its extent or adds the whole screen to the clip. The mode field is streamed as a single
 * int.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Widget implements Streamable {
    public int mode = 0;

    public void render(BaseScreen screen, Item item, long timestamp, ClipRegion clip) {
        if (isVisible()) {
            renderInto(clip, screen, item, 0, 0, 0, 0);
        }
    }

    protected void renderInto(ClipRegion clip, BaseScreen screen, Item item, int x, int x2, int y, int y2) {
        if (item != null) {
            // From render, all offsets are 0, so width and height become maxX + 1 and maxY + 1.
            item.renderItem(this, null, clip, x, y, (item.maxX - x) + x2 + 1, (item.maxY - y) + y2 + 1);
        } else {
            // Without an item, the whole screen is added to the clip.
            clip.addRegion(0, 0, screen.getScreenWidth(), screen.getScreenHeight());
        }
    }

    public boolean isVisible() {
        return false;
    }

    public abstract void paint(int x, int y, int width, int height, Graphics graphics);

    public void onLoad() {
    }

    public void onUpdate() {
    }

    public void onDestroy() {
    }

    /**
     * Subclasses call this first, so mode precedes their own fields in the stream.
     */
    public void read(DataInputStream dis) throws IOException {
        this.mode = dis.readInt();
    }

    public void write(DataOutputStream dos) throws IOException {
        dos.writeInt(this.mode);
    }
}

/*
 * Forwards each call to the Display of the MIDlet, fetched once in the constructor; create is the
 * public way to build one.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class DisplayWrapper implements DisplayAdapter {

    Display display;

    protected DisplayWrapper(MIDlet app) {
        display = Display.getDisplay(app);
    }

    public void callSerially(Runnable runnable) {
        display.callSerially(runnable);
    }

    public boolean flashBacklight(int duration) {
        return display.flashBacklight(duration);
    }

    public int getColor(int spec) {
        return display.getColor(spec);
    }

    public void setCurrent(GameCanvas canvas) {
        display.setCurrent(canvas);
    }

    /**
     * The screen is cast to Displayable, so a SizeListener that is not one throws
     * ClassCastException.
     */
    public void setCurrent(SizeListener screen) {
        display.setCurrent((Displayable)screen);
    }

    public void showDisplayable(Displayable displayable) {
        display.setCurrent(displayable);
    }

    public static DisplayWrapper create(MIDlet app) {
        return new DisplayWrapper(app);
    }
}

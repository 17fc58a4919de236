package unnamed;

/**
 * Posted by reshowCanvas: shows a blank screen for a moment, so the navigator canvas is hidden
 * and shown again, which resets the phone's key state.
 */
public class RefreshTask implements Runnable {
	private final GameCanvas canvas;

	public RefreshTask(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		javax.microedition.lcdui.Display.getDisplay(canvas.midlet).setCurrent(new BlankPainter());
	}
}

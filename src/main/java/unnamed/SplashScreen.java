package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The start screen: the image centred on the background colour and a message under it. Once
 * shown, it starts the application's loading on a thread of its own.
 */
public class SplashScreen extends BaseCanvas {
	private final Image image;
	private final int backgroundColor;
	private final SplashListener listener;
	private String message;
	private int messageColor;
	private boolean started;

	public SplashScreen(Image image, int backgroundColor, SplashListener listener) {
		this.image = image;
		this.backgroundColor = backgroundColor;
		this.listener = listener;
	}

	public void setMessage(String message, int color) {
		this.message = message;
		this.messageColor = color;
		flushRepaint();
	}

	protected void onShown() {
		if (!started) {
			started = true;
			new Thread() {
				public void run() {
					listener.loadAndStart();
				}
			}.start();
		}
	}

	protected void paint(Graphics g) {
		int w = getScreenWidth();
		int h = getScreenHeight();
		g.setColor(backgroundColor);
		g.fillRect(0, 0, w, h);
		if (image != null) {
			g.drawImage(image, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		if (message != null) {
			Font f = Font.getDefaultFont();
			g.setFont(f);
			g.setColor(messageColor);
			g.drawString(message, w / 2, h - 4, Graphics.BOTTOM | Graphics.HCENTER);
		}
	}
}

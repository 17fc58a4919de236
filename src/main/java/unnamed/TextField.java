/*
 * An editable field drawn as a box, with its text right-aligned inside and any error text wrapped
 * in red below it. A FIRE key press calls edit, which hands the text to a full-screen TextBox with
 * this object as listener. commandAction then copies the text back on OK, clears the error and
 * calls notifyStateChanged; on either command it returns the display to the game canvas. Layout
 * and painting both read the error, so setError repaints and changes the height.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * An input field: a box with its text under the label, and an error line under it. FIRE opens
 * the phone's own text box to edit the text; OK keeps the new text, Cancel the old one.
 */
public class TextField extends TextItem implements CommandListener {
	/**
	 * A bit tested in the constraints. When it is set, paint shows one star per character instead
	 * of the text, so "1234" shows as "****".
	 */
	private static final int PASSWORD = 65536;

	private final int maxSize;
	private final int constraints;
	private String inputMode;
	private String error;

	public TextField(String label, String text, int maxSize, int constraints) {
		this(label, text, maxSize, constraints, true, null);
	}

	public TextField(String label, String text, int maxSize, int constraints, boolean focusable, AppCommand cmd) {
		super(label, text, 3, null);
		this.maxSize = maxSize;
		this.constraints = constraints;
		this.defaultCommand = cmd;
	}

	public String getText() {
		// Never returns null, so callers and paint can use length() without a check.
		return text == null ? "" : text;
	}

	public String getString() {
		return getText();
	}

	public String getRawText() {
		return getText();
	}

	public void setString(String text) {
		setText(text);
	}

	public void setError(String error) {
		this.error = error;
		repaint();
	}

	public void showError(String error) {
		setError(error);
	}

	public void setErrorText(String error) {
		setError(error);
	}

	public void setInputMode(String mode) {
		this.inputMode = mode;
	}

	public void setInitialInputMode(String mode) {
		setInputMode(mode);
	}

	protected boolean handleKeyEvent(int keyCode, int gameAction) {
		if (gameAction == Canvas.FIRE) {
			edit();
			return true;
		}
		return false;
	}

	/** Shows the phone's text box with the current text. */
	void edit() {
		String current = getText();
		// The TextBox constructor rejects text longer than its maximum size, so the text is cut
		// first. With maxSize 18, a 20-character text keeps its first 18 characters.
		if (current.length() > maxSize) {
			current = current.substring(0, maxSize);
		}
		TextBox editor = new TextBox(label == null ? "" : label, current, maxSize, constraints);
		if (inputMode != null) {
			editor.setInitialInputMode(inputMode);
		}
		editor.addCommand(new Command("\u062a\u0627\u06cc\u06cc\u062f", Command.OK, 1));
		editor.addCommand(new Command("\u0627\u0646\u0635\u0631\u0627\u0641", Command.CANCEL, 2));
		editor.setCommandListener(this);
		Display.getDisplay(StyleSheet.midlet).setCurrent(editor);
	}

	public void commandAction(Command c, Displayable d) {
		if (c.getCommandType() == Command.OK) {
			text = ((TextBox) d).getString();
			error = null;
			notifyStateChanged();
		}
		// Runs for OK and Cancel alike; on Cancel the text and error stay as they were.
		Display.getDisplay(StyleSheet.midlet).setCurrent(GameCanvas.getInstance());
	}

	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		Font f = getTextFont();
		contentWidth = lineWidth;
		contentHeight = f.getHeight() + 4;
		if (error != null) {
			// A 20-pixel font with an error that wraps to two lines gives 24 + 40 = 64 pixels.
			contentHeight += f.getHeight() * TextSplitter.wrapText(error, f, lineWidth, lineWidth).length;
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		Font f = getTextFont();
		g.setFont(f);
		g.setColor(0xffffff);
		g.fillRect(leftBorder, y, rightBorder - leftBorder, f.getHeight() + 3);
		g.setColor(focused ? 0x000080 : 0x808080);
		g.drawRect(leftBorder, y, rightBorder - leftBorder - 1, f.getHeight() + 3);
		String shown = getText();
		if ((constraints & PASSWORD) != 0) {
			StringBuffer stars = new StringBuffer();
			for (int i = 0; i < shown.length(); i++) {
				stars.append('*');
			}
			shown = stars.toString();
		}
		g.setColor(0x000000);
		g.drawString(shown, rightBorder - 3, y + 2, Graphics.TOP | Graphics.RIGHT);
		if (error != null) {
			g.setColor(0xb00000);
			// Starts just below the box outline, matching the height initContent reserved for the
			// box.
			drawLines(error, f, leftBorder, rightBorder, y + f.getHeight() + 4, g);
		}
	}
}

/*
 * Shows a label with a text that is wrapped to the line width and drawn by drawLines. A null or
 * empty text takes no height and draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A label with a text under it; the text is wrapped and right-aligned.
 */
public class TextItem extends Item {
	public String text;

	public TextItem(String label, String text) {
		this(label, text, 0, null);
	}

	public TextItem(String label, String text, int appearanceMode, Style style) {
		super(label, 0, appearanceMode, style);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	public String getText() {
		return text;
	}

	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		contentWidth = lineWidth;
		// The height is one font height per wrapped line, so a text that wraps to three lines of a
		// 16-pixel font takes 48.
		contentHeight = text == null || text.length() == 0 ? 0
				: getTextFont().getHeight() * TextSplitter.wrapText(text, getTextFont(), lineWidth, lineWidth).length;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (text != null && text.length() > 0) {
			Font f = getTextFont();
			g.setFont(f);
			// The item's own style wins over the form's; with neither, the text is black.
			Style s = style != null ? style : formStyle;
			g.setColor(s == null ? 0 : s.getFontColor());
			drawLines(text, f, leftBorder, rightBorder, y, g);
		}
	}
}

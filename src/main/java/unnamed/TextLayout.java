/*
 * Wraps a text in the loader's system font and draws the lines. layoutText must run first, because
 * until then there are no lines to append or paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A text laid out in lines by a FontLoader.
 */
public class TextLayout {
	private final FontLoader loader;
	private final String text;
	private String[] lines = new String[0];
	private int lineHeight;

	TextLayout(FontLoader loader, String text) {
		this.loader = loader;
		this.text = text;
	}

	public void layoutText(int width, int firstIndent, int baseline, int leading, int restIndent, String wordDelimiters, FontLoader fonts) {
		lines = text == null ? new String[0]
				: TextSplitter.wrapText(text, loader.getSystemFont(), width - firstIndent, width - restIndent);
		// The step between lines in paint: font height plus leading.
		lineHeight = loader.getHeight() + leading;
	}

	public void appendLines(String text, IndexedStrings dest) {
		for (int i = 0; i < lines.length; i++) {
			dest.add(lines[i], loader.getStringWidth(lines[i]));
		}
	}

	public void paint(int x, int y, Graphics g) {
		g.setFont(loader.getSystemFont());
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], x, y + i * lineHeight, Graphics.TOP | Graphics.LEFT);
		}
	}
}

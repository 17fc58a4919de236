package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The text renderer of a named font: text is measured and drawn with the phone's proportional font.
 */
public class FontLoader {
	private static final Hashtable instances = new Hashtable();
	private final Font font;

	private FontLoader(Font font) {
		this.font = font;
	}

	/** The loader for the given font name. */
	public static FontLoader load(String name) {
		return getInstance(name);
	}

	/** One loader per font path. */
	public static FontLoader getInstance(String path) {
		String key = path == null ? "" : path;
		FontLoader loader = (FontLoader) instances.get(key);
		if (loader == null) {
			loader = new FontLoader(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			instances.put(key, loader);
		}
		return loader;
	}

	public TextLayout getFont(String name) {
		return new TextLayout(this, null);
	}

	public int getHeight() {
		return font.getHeight();
	}

	public int getStringWidth(String text) {
		return font.stringWidth(text);
	}

	/** The text laid out in this font. */
	public TextLayout lookup(String text, int alignment) {
		return new TextLayout(this, text);
	}

	public void drawChar(char c, int x, int y, int alignment, Graphics g) {
		g.setFont(font);
		g.drawChar(c, x, y, alignment == 0 ? Graphics.TOP | Graphics.LEFT : alignment);
	}

	Font getSystemFont() {
		return font;
	}
}

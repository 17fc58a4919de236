package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The look of a screen or item: font, colour and layout. The app's styles set none of the
 * extended numbered properties (images, animations, nested styles), so those read as null.
 */
public class Style {
	public int layout;
	private final Font font;
	private final int fontColor;

	public Style(Font font, int fontColor, int layout) {
		this.font = font;
		this.fontColor = fontColor;
		this.layout = layout;
	}

	public Object getProperty(int key) {
		return null;
	}

	public Object getObjectProperty(int key) {
		return getProperty(key);
	}

	public Object getObject(int key) {
		return getProperty(key);
	}

	public Integer getIntProperty(int key) {
		return (Integer) getProperty(key);
	}

	public Integer getAttribute(int key) {
		return getIntProperty(key);
	}

	public Boolean getBooleanProperty(int key) {
		return (Boolean) getProperty(key);
	}

	public Boolean getBoolean(int key) {
		return getBooleanProperty(key);
	}

	public Boolean getBooleanAttribute(int key) {
		return getBooleanProperty(key);
	}

	public Font getFont() {
		return font;
	}

	public Font getCustomFont() {
		return font;
	}

	/** The baseline of the first line drawn at the given indent. */
	public int getBaselineAt(int indent) {
		return (font != null ? font : Font.getDefaultFont()).getBaselinePosition();
	}

	/** Space between lines. */
	public int getLeading() {
		return 2;
	}

	public int getFontColor() {
		return fontColor;
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The filter text of a FilteredList. It is shown only when it holds text; keys go to the list,
 * so the text stays as set with setText and the list shows every matching entry.
 */
public class FilterField extends TextField {
	/** Told when the filter text changes. */
	public ItemHandler formHandler;

	public FilterField(String label, String text, int maxSize, int constraints) {
		super(label, text, maxSize, constraints);
	}

	public void setText(String text) {
		super.setText(text);
		if (formHandler != null) {
			formHandler.onItem(this);
		}
	}

	public boolean processKeyPress(int keyCode, int gameAction) {
		return false;
	}

	public boolean processKeyRelease(int keyCode, int gameAction) {
		return false;
	}

	public boolean processKeyRepeat(int keyCode, int gameAction) {
		return false;
	}

	/** The height the field takes above the list: none while it is empty. */
	public int adjustWidth(int firstLineWidth, int lineWidth, int availWidth) {
		return getText().length() == 0 ? 0 : getItemHeight(availWidth, availWidth);
	}

	public void updateRegion(long time, ClipRegion clip) {
		update(time, clip);
	}

	public void setItemStore(ObjectList store) {
	}

	public void prepare() {
		showNotify();
	}

	public void release() {
		hideNotify();
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public void applyStyle(Style style, int flags) {
		applyStyle(style);
	}

	public void updateDisplay() {
		repaint();
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (getText().length() > 0) {
			super.paint(x, y, leftBorder, rightBorder, g);
		}
	}
}

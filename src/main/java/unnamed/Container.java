package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * An item that holds other items one under the other, with one focused element. FIRE goes to
 * the focused element, then to handleAction; UP and DOWN move the focus inside.
 */
public class Container extends Item {
	public ObjectList items = new ObjectList();
	public int focusedIndex = -1;
	public Item focusedItem;
	/** Set while the container is on a screen. */
	public boolean attached;
	public int pendingFocus = -1;
	public int offsetX, offsetY, scrollY, pressedY;
	public boolean dragStarted;
	public Scroller scroller;
	private boolean keepFocus;
	private int pointerY;

	public Container(String label, boolean focusFirst, Style style, int height) {
		super(label, 0, 3, style);
	}

	public void addElement(Item item) {
		item.parent = this;
		items.add(item);
		if (keepFocus && focusedIndex == -1) {
			focusElement(items.size() - 1, item, 0, false);
		}
	}

	public Item getElement(int index) {
		return (Item) items.get(index);
	}

	public Item getFocusedItem() {
		return focusedItem;
	}

	public int indexOf(Item item) {
		return items.indexOf(item);
	}

	public void removeItemAt(int index) {
		Item removed = (Item) items.removeAt(index);
		if (removed == focusedItem) {
			focusedItem = null;
			focusedIndex = -1;
			if (items.size() > 0) {
				int next = Math.min(index, items.size() - 1);
				focusElement(next, getElement(next), 0, false);
			}
		} else if (index < focusedIndex) {
			focusedIndex--;
		}
	}

	public void reset() {
		items.clear();
		focusedIndex = -1;
		focusedItem = null;
	}

	/** Shows the given items in place of the current ones. */
	public void setItemStore(ObjectList store) {
		Item focused = focusedItem;
		items = store;
		for (int i = 0; i < store.size(); i++) {
			((Item) store.get(i)).parent = this;
		}
		focusedIndex = focused == null ? -1 : store.indexOf(focused);
		focusedItem = focusedIndex == -1 ? null : focused;
		if (focusedItem == null && keepFocus && store.size() > 0) {
			focusElement(0, getElement(0), 0, false);
		}
	}

	/** A container that keeps the focus always has a focused element. */
	public void setKeepFocus(boolean keepFocus) {
		this.keepFocus = keepFocus;
	}

	public boolean isShown() {
		return isShown;
	}

	public void focusElement(int index, Item item, int direction, boolean scroll) {
		if (focusedItem != null) {
			focusedItem.focused = false;
		}
		if (item == null && index >= 0 && index < items.size()) {
			item = getElement(index);
		}
		focusedIndex = item == null ? -1 : index;
		focusedItem = item;
		if (item != null) {
			item.focused = true;
		}
		repaint();
	}

	/** The layout is computed again on every paint, so there is nothing to mark. */
	public void setValid(boolean valid) {
	}

	/** Tells the screen that the content changed. */
	public void updateContent(Object change) {
		repaint();
	}

	public void fireStateChanged() {
		notifyStateChanged();
	}

	public Item getParentItem() {
		return parent;
	}

	/** Adds a part of the container, relative to it, to the clip. */
	public void invalidate(ClipRegion clip, int relX, int relY, int width, int height) {
		clip.addRegion(x + relX, y + relY, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/** Called when the container gets the focus: its first (or, from below, last) element takes it. */
	public void setFocus(Style style, boolean down) {
		if (focusedIndex == -1 && items.size() > 0) {
			int index = down ? 0 : items.size() - 1;
			focusElement(index, getElement(index), 0, true);
		}
	}

	/** The app's styles have no separate focused style, so there is nothing to register. */
	public void registerStyle(Style style, boolean set) {
	}

	protected void showNotify() {
		super.showNotify();
		attached = true;
		if (pendingFocus != -1 && pendingFocus < items.size()) {
			focusElement(pendingFocus, null, 0, true);
			pendingFocus = -1;
		}
		Object[] all = items.toArray();
		for (int i = 0; i < all.length; i++) {
			((Item) all[i]).showNotify();
		}
	}

	protected void hideNotify() {
		super.hideNotify();
		Object[] all = items.toArray();
		for (int i = 0; i < all.length; i++) {
			((Item) all[i]).hideNotify();
		}
	}

	protected boolean handleKey(int keyCode, int gameAction) {
		if (focusedItem != null && focusedItem.handleKey(keyCode, gameAction)) {
			return true;
		}
		if (gameAction == Canvas.FIRE) {
			return handleAction(keyCode, gameAction);
		}
		int direction = gameAction == Canvas.UP ? -1 : gameAction == Canvas.DOWN ? 1 : 0;
		if (direction != 0) {
			for (int i = focusedIndex + direction; i >= 0 && i < items.size(); i += direction) {
				Item it = getElement(i);
				if (it.visibility != 0) {
					focusElement(i, it, direction, true);
					return true;
				}
			}
		}
		return false;
	}

	/** FIRE on the focused element; containers themselves do nothing with it. */
	protected boolean handleAction(int keyCode, int gameAction) {
		return false;
	}

	protected boolean handlePointerPressed(int relX, int relY) {
		pressedY = relY;
		pointerY = relY;
		return handlePointer(relX, relY);
	}

	/** Focuses the element under the pointer. */
	protected boolean handlePointer(int relX, int relY) {
		for (int i = 0; i < items.size(); i++) {
			Item it = getElement(i);
			if (hitTest(relX, relY, it)) {
				if (i != focusedIndex) {
					focusElement(i, it, 0, true);
					return true;
				}
				return false;
			}
		}
		return false;
	}

	protected boolean handlePointerDragged(int relX, int relY, ClipRegion clip) {
		pointerY = relY;
		dragStarted = true;
		return false;
	}

	protected boolean handlePointerReleased(int relX, int relY) {
		dragStarted = false;
		return false;
	}

	protected boolean handleReleaseAt(int relX, int relY) {
		return false;
	}

	/** Whether the point, relative to this container, lies on the given element. */
	public boolean hitTest(int relX, int relY, Item item) {
		if (item == null) {
			return false;
		}
		int top = item.y - y;
		return relY >= top && relY < top + item.height && relX >= 0 && relX <= width;
	}

	public int getPointerY() {
		return pointerY;
	}

	protected boolean handleCommand(AppCommand cmd) {
		if (focusedItem != null && focusedItem.handleCommand(cmd)) {
			return true;
		}
		return super.handleCommand(cmd);
	}

	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		int h = 0;
		Object[] all = items.toArray();
		for (int i = 0; i < all.length; i++) {
			Item it = (Item) all[i];
			if (it.visibility != 0) {
				h += it.getItemHeight(lineWidth, availHeight);
			}
		}
		contentWidth = lineWidth;
		contentHeight = h;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		Object[] all = items.toArray();
		for (int i = 0; i < all.length; i++) {
			Item it = (Item) all[i];
			if (it.visibility == 0) {
				continue;
			}
			if (it == focusedItem && focused) {
				g.setColor(0xdde6ff);
				g.fillRect(leftBorder, y, rightBorder - leftBorder, it.height);
			}
			it.paintAt(leftBorder, y, leftBorder, rightBorder, g);
			y += it.height;
		}
	}
}

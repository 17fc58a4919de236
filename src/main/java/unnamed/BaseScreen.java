/*
 * Holds one screen's items, focus and scroll position, and routes input and painting through them.
 * onShown notifies every item and restores the saved focus or picks the first focusable item. Key
 * and pointer input reach the focused item first, then move the focus or scroll. paint measures
 * each item, adjusts scrollOffset so the focused part stays in view and starts on a row boundary,
 * then draws. paint also stores headerHeight and bodyHeight, which scroll reads, so scrolling
 * before the first paint uses a body height of 0 and moves nothing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen drawn on the navigator canvas: a title bar and its items one under the other, with
 * one focused item and vertical scrolling. Keys go to the focused item first; UP and DOWN move
 * the focus. Commands go to the focused item's ItemCommandHandler, else to the screen's
 * ScreenCommandHandler.
 */
public abstract class BaseScreen extends BaseCanvas {
	public Style style;
	public String lookupKey;
	public boolean useTransition;
	public AppCommand lastCommand;
	public long lastActivity;
	public ObjectList itemList = new ObjectList();
	/** The screen that holds the items (this screen). */
	public BaseScreen form;
	/** Used by screen change animations, which the app's styles never define. */
	public Item item;
	public Style attributes;
	public Widget background;
	public Margin margin;
	/**
	 * Both are rewritten on every paint from the wrapped title and the canvas height.
	 */
	public int headerHeight, bodyHeight;
	ItemHandler itemHandler;
	private ScreenCommandHandler commandListener;
	/**
	 * Index into itemList of the focused item, or -1 when nothing has the focus.
	 */
	int focusedIndex = -1;
	/**
	 * Pixels of body content hidden above the header, at least 0; paint clamps the upper end.
	 */
	private int scrollOffset;

	/** Calls no overridable method: subclasses are not initialised yet. */
	public BaseScreen(String title, Style style, boolean createDefaultContainer) {
		this.title = title;
		this.style = style;
		this.form = this;
	}

	protected String getTypeName() {
		return "screen";
	}

	public String createLookupKey() {
		return getTypeName();
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public void applyStyle(Style style) {
		setStyle(style);
	}

	public void setTitle(String title) {
		setCanvasTitle(title);
	}

	/** Called each time the screen is shown. */
	public void show() {
	}

	public boolean isShowing() {
		return isShown();
	}

	public boolean isActive() {
		return isShown();
	}

	protected void onShown() {
		StyleSheet.currentScreen = this;
		lastActivity = System.currentTimeMillis();
		show();
		Object[] items = itemList.toArray();
		for (int i = 0; i < items.length; i++) {
			((Item) items[i]).showNotify();
		}
		// The saved focus survives only while it still indexes an item with a nonzero
		// appearanceMode; otherwise the search starts again from the top.
		if (focusedIndex != -1 && focusedIndex < itemList.size()
				&& ((Item) itemList.get(focusedIndex)).appearanceMode != 0) {
			focus(focusedIndex);
		} else {
			focusedIndex = -1;
			focusNext(0, 1);
		}
	}

	protected void onHidden() {
		Object[] items = itemList.toArray();
		for (int i = 0; i < items.length; i++) {
			((Item) items[i]).hideNotify();
		}
	}

	/** Lays out and repaints the items after a change. */
	public void updateView() {
		// Items may have been removed, so an index at or past the end is dropped before a new
		// focus is chosen.
		if (focusedIndex >= itemList.size()) {
			focusedIndex = -1;
		}
		if (focusedIndex == -1 && isShown()) {
			focusNext(0, 1);
		}
		repaintAll();
	}

	public void repaintRegion(int x, int y, int width, int height) {
		GameCanvas canvas = GameCanvas.getInstance();
		if (canvas != null && isShown()) {
			canvas.repaintRegion(x, y, width, height);
		}
	}

	public void repaintAll() {
		GameCanvas canvas = GameCanvas.getInstance();
		if (canvas != null && isShown()) {
			canvas.repaintAll();
		}
	}

	/** Advances the animations of the items. */
	public void update(long time, ClipRegion clip) {
	}

	public Item getSelectedItem() {
		return focusedIndex == -1 ? null : (Item) itemList.get(focusedIndex);
	}

	public int addItem(Item item) {
		item.owner = this;
		itemList.add(item);
		// When the screen is already shown the new item is notified at once; otherwise onShown
		// notifies it later.
		if (isShown()) {
			item.showNotify();
			updateView();
		}
		// The item is appended, so its index is the last one.
		return itemList.size() - 1;
	}

	public void removeItem(Item item) {
		int index = itemList.indexOf(item);
		if (index == -1) {
			return;
		}
		// Removing the focused item withdraws its commands and clears the focus so updateView
		// picks another; removing an earlier item shifts the focus down, e.g. focus 3, remove
		// index 1, focus becomes 2.
		if (index == focusedIndex) {
			showItemCommands(item, false);
			focusedIndex = -1;
		} else if (index < focusedIndex) {
			focusedIndex--;
		}
		itemList.remove(item);
		item.hideNotify();
		updateView();
	}

	public void addCommand(AppCommand cmd) {
		addCanvasCommand(cmd);
	}

	public void removeCommand(AppCommand cmd) {
		removeCanvasCommand(cmd);
	}

	public void setCommandListener(ScreenCommandHandler l) {
		commandListener = l;
	}

	public void setListener(ScreenCommandHandler l) {
		setCommandListener(l);
	}

	public ScreenCommandHandler getCommandListener() {
		return commandListener;
	}

	public void setItemStateListener(ItemHandler h) {
		itemHandler = h;
	}

	public void setItemHandler(ItemHandler h) {
		itemHandler = h;
	}

	/** Hands a command to the focused item, else to the screen's listener. */
	public boolean handleCommand(AppCommand cmd) {
		lastCommand = cmd;
		// With no focus the item argument is null.
		return cmd.dispatch(getSelectedItem(), this);
	}

	public boolean dispatch(AppCommand cmd) {
		return handleCommand(cmd);
	}

	protected boolean handleKeyPressed(int keyCode) {
		lastActivity = System.currentTimeMillis();
		// The screen is repainted after every press, handled or not.
		boolean handled = handleKeyPress(keyCode, gameActionFor(keyCode));
		repaintAll();
		return handled;
	}

	protected boolean handleKeyReleased(int keyCode) {
		return handleKeyRelease(keyCode, gameActionFor(keyCode));
	}

	protected boolean handleKeyRepeated(int keyCode) {
		boolean handled = handleKeyRepeat(keyCode, gameActionFor(keyCode));
		repaintAll();
		return handled;
	}

	protected boolean handleKeyPress(int keyCode, int gameAction) {
		Item focused = getSelectedItem();
		// The focused item may consume any key, including UP and DOWN, before they move the focus.
		if (focused != null && focused.handleKey(keyCode, gameAction)) {
			return true;
		}
		if (gameAction == Canvas.UP) {
			// Focus moves to the nearest focusable item above; only when there is none does the
			// view scroll.
			return focusNext(focusedIndex - 1, -1) || scroll(-1);
		}
		if (gameAction == Canvas.DOWN) {
			return focusNext(focusedIndex + 1, 1) || scroll(1);
		}
		return false;
	}

	/** With nothing more to focus that way, the view scrolls by half a screen (paint keeps it in range). */
	private boolean scroll(int direction) {
		int old = scrollOffset;
		// Integer division truncates, e.g. bodyHeight 201 scrolls by 100; the result never drops
		// below 0, and the return is false when the offset did not change.
		scrollOffset = Math.max(0, scrollOffset + direction * bodyHeight / 2);
		repaintAll();
		return scrollOffset != old;
	}

	protected boolean handleKeyRelease(int keyCode, int gameAction) {
		return false;
	}

	protected boolean handleKeyRepeat(int keyCode, int gameAction) {
		// Only held UP and DOWN repeat, as if pressed again.
		if (gameAction == Canvas.UP || gameAction == Canvas.DOWN) {
			return handleKeyPress(keyCode, gameAction);
		}
		return false;
	}

	protected boolean handlePointerPressed(int x, int y) {
		lastActivity = System.currentTimeMillis();
		Object[] items = itemList.toArray();
		for (int i = 0; i < items.length; i++) {
			Item it = (Item) items[i];
			// Items are tested in list order with coordinates relative to the item, and the first
			// visible hit takes the press.
			if (it.visibility != 0 && it.isInItemArea(x - it.x, y - it.y)) {
				if (it.appearanceMode != 0 && i != focusedIndex) {
					focus(i);
				}
				boolean handled = it.handlePointerPressed(x - it.x, y - it.y);
				// A press the focused item ignores is retried as FIRE with key code 0.
				if (!handled && it == getSelectedItem()) {
					handled = it.handleKey(0, Canvas.FIRE);
				}
				repaintAll();
				return handled;
			}
		}
		return false;
	}

	protected boolean handlePointerReleased(int x, int y) {
		Item focused = getSelectedItem();
		// The release goes to the focused item wherever it lands.
		return focused != null && focused.handlePointerReleased(x - focused.x, y - focused.y);
	}

	/** Focuses the first focusable item from index on in the given direction. */
	boolean focusNext(int index, int direction) {
		// The loop runs zero times when index is -1 or equal to the size, so the search at either
		// end returns false.
		for (int i = index; i >= 0 && i < itemList.size(); i += direction) {
			Item it = (Item) itemList.get(i);
			if (it.appearanceMode != 0 && it.visibility != 0) {
				focus(i);
				return true;
			}
		}
		return false;
	}

	void focus(int index) {
		Item old = getSelectedItem();
		if (old != null) {
			old.focused = false;
			showItemCommands(old, false);
		}
		// Worked out before focusedIndex is overwritten: true when moving to the same or a later
		// index, or from no focus.
		boolean down = index >= focusedIndex;
		focusedIndex = index;
		Item it = (Item) itemList.get(index);
		it.focused = true;
		if (it instanceof Container) {
			((Container) it).setFocus(style, down);
		}
		showItemCommands(it, true);
		repaintAll();
	}

	/** The focused item's own commands are offered with the screen's while it has the focus. */
	private void showItemCommands(Item it, boolean show) {
		// Items without a commandFilter change no commands.
		if (it.commandFilter == null) {
			return;
		}
		Object[] cmds = it.commandFilter.toArray();
		for (int i = 0; i < cmds.length; i++) {
			if (show) {
				// Commands the canvas already has are not added twice.
				if (commands == null || !commands.contains(cmds[i])) {
					addCanvasCommand((AppCommand) cmds[i]);
				}
			} else {
				removeCanvasCommand((AppCommand) cmds[i]);
			}
		}
	}

	protected void paint(Graphics g) {
		int w = getScreenWidth();
		int h = GameCanvas.getInstance() != null ? GameCanvas.getInstance().getHeight() : getScreenHeight();
		g.setClip(0, 0, w, h);
		g.setColor(0xffffff);
		g.fillRect(0, 0, w, h);
		int top = 0;
		if (title != null) {
			Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
			// The title wraps to the width less 4 pixels; e.g. two lines of a 16-pixel font give a
			// header of 36.
			String[] lines = TextSplitter.wrapText(title, f, w - 4, w - 4);
			headerHeight = lines.length * f.getHeight() + 4;
			g.setColor(0x000080);
			g.fillRect(0, 0, w, headerHeight);
			g.setColor(0xffffff);
			g.setFont(f);
			for (int i = 0; i < lines.length; i++) {
				g.drawString(lines[i], w / 2, 2 + i * f.getHeight(), Graphics.TOP | Graphics.HCENTER);
			}
			top = headerHeight;
		}
		bodyHeight = h - top;
		Object[] items = itemList.toArray();
		int[] heights = new int[items.length];
		int total = 0;
		int focusTop = 0, focusBottom = 0;
		for (int i = 0; i < items.length; i++) {
			Item it = (Item) items[i];
			// Invisible items take no height and are skipped when drawing.
			heights[i] = it.visibility == 0 ? 0 : it.getItemHeight(w, bodyHeight);
			if (i == focusedIndex) {
				focusTop = total;
				focusBottom = total + heights[i];
				// For a container with a focused child, only that child's band must be kept in
				// view, at its offset inside the container.
				if (it instanceof Container && ((Container) it).focusedItem != null) {
					Item child = ((Container) it).focusedItem;
					focusTop = total + child.y - it.y;
					focusBottom = focusTop + child.height;
				}
			}
			total += heights[i];
		}
		// Keeps the focused part in view.
		if (focusedIndex != -1) {
			// The bottom is fitted first and the top second, so the top wins when the focus is
			// taller than the body. Example: body 200, focus 250 to 330, offset 0 gives offset
			// 130.
			if (focusBottom - scrollOffset > bodyHeight) {
				scrollOffset = focusBottom - bodyHeight;
			}
			if (focusTop < scrollOffset) {
				scrollOffset = focusTop;
			}
		}
		// The offset never exceeds total minus bodyHeight, and is 0 when everything fits.
		if (scrollOffset > Math.max(0, total - bodyHeight)) {
			scrollOffset = Math.max(0, total - bodyHeight);
		}
		// With a focus, the view starts at the top of an item or list row, so the title cuts no row.
		if (focusedIndex != -1) {
			// The view moves down to the first item top or visible row top at or after the current
			// offset, or to the focus top if that comes first. Example: offset 130, rows at 100,
			// 180 and 250, focus top 250, gives 180.
			int snap = focusTop;
			for (int i = 0, t = 0; i < items.length; t += heights[i++]) {
				Item it = (Item) items[i];
				Object[] rows = it instanceof Container ? ((Container) it).items.toArray() : new Object[0];
				for (int j = -1; j < rows.length; j++) {
					int rowTop = j == -1 ? t : t + ((Item) rows[j]).y - it.y;
					if (rowTop >= scrollOffset && rowTop < snap && (j == -1 || ((Item) rows[j]).visibility != 0)) {
						snap = rowTop;
					}
				}
			}
			scrollOffset = snap;
		}
		// Items are clipped to the body so they never draw over the title bar.
		g.setClip(0, top, w, bodyHeight);
		int y = top - scrollOffset;
		for (int i = 0; i < items.length; i++) {
			Item it = (Item) items[i];
			if (heights[i] > 0) {
				// Only non-container items get the focus band behind them.
				if (i == focusedIndex && !(it instanceof Container)) {
					g.setColor(0xdde6ff);
					g.fillRect(0, y, w, heights[i]);
				}
				it.paintAt(0, y, 0, w, g);
			}
			y += heights[i];
		}
		paintOverlay(g);
		// The full-screen clip is restored after the body clip.
		g.setClip(0, 0, w, h);
	}

	/** Paints on top of the items; screens without overlay paint nothing. */
	public void paintOverlay(Graphics g) {
	}

	public void prepare(Graphics g) {
	}

	public void restore(Graphics g) {
	}
}

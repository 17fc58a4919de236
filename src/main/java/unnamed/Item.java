package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A part of a screen: an optional label line above its content. Text is right-aligned, as the
 * Persian forms expect. Items with an appearance mode other than 0 can take the focus.
 */
public abstract class Item implements Animatable {
	public int x, y, width, height;
	public int contentX, contentWidth, contentHeight;
	public int paddingHorizontal = 2;
	public int paddingVertical = 2;
	public int preferredWidth, preferredHeight;
	public int layout;
	public int appearanceMode;
	public boolean isLayoutExpand = true;
	public boolean isShown;
	/** 0 hides the item. */
	public int visibility = 1;
	/** Set once the style has been applied. */
	public boolean initialized;
	public int maxX, maxY;
	public BaseScreen owner;
	public Style formStyle;
	public boolean hasOwnStyle = true;
	public Item parent;
	/** The item's own commands. */
	public CommandList commandFilter;
	public AppCommand defaultCommand;
	public ItemCommandHandler commandListener;
	public Style style;
	public Item eventDelegate;
	protected String label;
	protected boolean focused;
	// Layout values of the scroll bar and item views.
	public boolean isInitialized;
	public int lastAvailableHeight;
	public int itemWidth, itemHeight, availableWidth, availableHeight;
	public int marginTop, marginBottom, paddingTop, paddingBottom;
	public int[] rgbData;
	public int alpha;
	/** Height of the visible part of a scrolled container. */
	public int viewportHeight;

	public Item() {
	}

	public Item(Style style) {
		this(null, 0, 0, style);
	}

	public Item(String label, int layout, int appearanceMode, Style style) {
		this.label = label;
		this.layout = layout;
		this.appearanceMode = appearanceMode;
		// Applied on first layout: subclasses are not yet initialised here.
		this.style = style;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		repaint();
	}

	public void setLabelText(String label) {
		setLabel(label);
	}

	public void setStyle(Style style) {
		this.style = style;
		if (style != null) {
			applyStyle(style);
			initialized = true;
		}
	}

	public Style getStyle() {
		return style;
	}

	public void applyStyle(Style style) {
		applyStyleAndFlags(style, false);
	}

	public void applyStyleAndFlags(Style style, boolean ignoreRelativeAttributes) {
		this.style = style;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public void addCommand(AppCommand cmd) {
		if (commandFilter == null) {
			commandFilter = new CommandList();
		}
		if (!commandFilter.contains(cmd)) {
			commandFilter.add(cmd);
		}
		// An item with commands can be focused, so its commands can be chosen.
		if (appearanceMode == 0) {
			appearanceMode = 1;
		}
		BaseScreen screen = getScreen();
		if (screen != null && screen.getSelectedItem() == this) {
			screen.addCanvasCommand(cmd);
		}
	}

	public void removeCommand(AppCommand cmd) {
		if (commandFilter != null) {
			commandFilter.remove(cmd);
		}
		if (defaultCommand == cmd) {
			defaultCommand = null;
		}
		BaseScreen screen = getScreen();
		if (screen != null && screen.getSelectedItem() == this) {
			screen.removeCanvasCommand(cmd);
		}
	}

	/** The default command. */
	public AppCommand getCommand() {
		return defaultCommand;
	}

	public void setListener(ItemCommandHandler l) {
		commandListener = l;
	}

	public ItemCommandHandler getCommandListener() {
		return commandListener;
	}

	public BaseScreen getScreen() {
		if (owner != null) {
			return owner;
		}
		return parent == null ? null : parent.getScreen();
	}

	/** Shows the item as pressed. */
	public void activate() {
		repaint();
	}

	public void repaint() {
		BaseScreen screen = getScreen();
		if (screen != null && screen.isShown()) {
			screen.repaintAll();
		}
	}

	/** Tells the screen's ItemHandler that the value of this item changed. */
	public void notifyStateChanged() {
		BaseScreen screen = getScreen();
		if (screen != null && screen.itemHandler != null) {
			screen.itemHandler.onItem(this);
		}
		repaint();
	}

	public boolean isVisible() {
		return visibility != 0 && isShown;
	}

	public boolean isInItemArea(int relX, int relY) {
		return relX >= 0 && relY >= 0 && relX <= width && relY <= height;
	}

	public void addRepaintArea(ClipRegion clip) {
		clip.addRegion(x, y, width, height);
	}

	public boolean updateAnimation() {
		return false;
	}

	/** Advances the item's animation and adds its area to the clip when it changed. */
	public void update(long time, ClipRegion clip) {
		if (updateAnimation()) {
			addRepaintArea(clip);
		}
	}

	public void handle(long currentTime, ClipRegion clip) {
		update(currentTime, clip);
	}

	protected void showNotify() {
		isShown = true;
	}

	protected void hideNotify() {
		isShown = false;
	}

	/** Sets contentWidth and contentHeight; items without content have none. */
	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		contentWidth = 0;
		contentHeight = 0;
	}

	/** Paints the content at x, y within leftBorder..rightBorder. */
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
	}

	/**
	 * Lays the item out for the given width and returns its height: the label lines, then the
	 * content, with padding.
	 */
	public int getItemHeight(int availWidth, int availHeight) {
		if (!initialized) {
			initialized = true;
			Style s = style != null ? style : formStyle;
			if (s != null) {
				applyStyle(s);
			}
		}
		int inner = availWidth - 2 * paddingHorizontal;
		initContent(inner, inner, availHeight);
		int h = 2 * paddingVertical + contentHeight;
		if (label != null && label.length() > 0) {
			h += getLabelFont().getHeight() * TextSplitter.wrapText(label, getLabelFont(), inner, inner).length;
		}
		width = availWidth;
		height = h;
		availableWidth = availWidth;
		availableHeight = availHeight;
		itemWidth = availWidth;
		itemHeight = h;
		return h;
	}

	/** Lays the content out for the given widths. */
	protected void init(int firstLineWidth, int lineWidth, int availHeight) {
		initContent(firstLineWidth, lineWidth, availHeight);
		itemWidth = contentWidth + 2 * paddingHorizontal;
		itemHeight = contentHeight + paddingTop + paddingBottom;
		isInitialized = true;
	}

	public boolean animate() {
		return updateAnimation();
	}

	public int getBorderTop() {
		return 0;
	}

	public int getBorderBottom() {
		return 0;
	}

	public void loadAttributes(Style attributes) {
		applyStyle(attributes);
	}

	public int getAbsoluteX() {
		return x;
	}

	public int getAbsoluteY() {
		return y;
	}

	/** Asks for the item to be drawn again. */
	protected void drawItem(Style style, int yOffset, int heightToDraw) {
		repaint();
	}

	protected void drawOverlay(Style style, int yOffset, int heightToDraw) {
		repaint();
	}

	/** Adds a part of the item, relative to x, y, to the clip. */
	public void paintRegion(ClipRegion clip, int relX, int relY, int width, int height) {
		clip.addRegion(x + relX, y + relY, width, height);
	}

	/** Items do not scroll their content: scrolling only repaints. */
	public void scrollBy(int amount) {
		repaint();
	}

	public void setScrollYOffset(int offset, boolean smooth) {
		repaint();
	}

	/** Paints label and content in the area x..rightBorder starting at y. */
	public void paintAt(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		this.x = x;
		this.y = y;
		maxX = x + width - 1;
		maxY = y + height - 1;
		int left = leftBorder + paddingHorizontal;
		int right = rightBorder - paddingHorizontal;
		int top = y + paddingVertical;
		if (label != null && label.length() > 0) {
			Font f = getLabelFont();
			g.setFont(f);
			g.setColor(0x000080);
			top = drawLines(label, f, left, right, top, g);
		}
		contentX = left;
		paint(left, top, left, right, g);
	}

	Font getLabelFont() {
		return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}

	Font getTextFont() {
		Style s = style != null ? style : formStyle;
		Font f = s == null ? null : s.getFont();
		return f != null ? f : Font.getDefaultFont();
	}

	/** Draws wrapped text right-aligned and returns the y below it. */
	static int drawLines(String text, Font f, int left, int right, int top, Graphics g) {
		String[] lines = TextSplitter.wrapText(text, f, right - left, right - left);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], right, top, Graphics.TOP | Graphics.RIGHT);
			top += f.getHeight();
		}
		return top;
	}

	protected boolean handleKey(int keyCode, int gameAction) {
		return handleKeyEvent(keyCode, gameAction);
	}

	protected boolean handleKeyEvent(int keyCode, int gameAction) {
		// FIRE on an item with a default command chooses that command.
		if (gameAction == Canvas.FIRE && defaultCommand != null && commandListener != null) {
			commandListener.onCommand(defaultCommand, this);
			return true;
		}
		return false;
	}

	protected boolean handlePointerPressed(int relX, int relY) {
		return false;
	}

	protected boolean handlePointerDragged(int relX, int relY, ClipRegion clip) {
		return false;
	}

	protected boolean handlePointerReleased(int relX, int relY) {
		return false;
	}

	protected boolean handleCommand(AppCommand cmd) {
		if (commandListener != null && commandFilter != null && commandFilter.accepts(cmd)) {
			commandListener.onCommand(cmd, this);
			return true;
		}
		return false;
	}

	/** Adds the area a background or border is drawn in to the clip. */
	public void renderItem(Widget background, Object border, ClipRegion clip, int x, int y, int width, int height) {
		clip.addRegion(x, y, width, height);
	}
}

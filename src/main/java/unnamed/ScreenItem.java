/*
 * Abstract base for items nested in a parent Item, keeping position, size, parent bounds and
 * selection state. attach sets the parent and position and then calls the subclass initLayout.
 * show and hide set the visible flag and, when given a style, refresh the parent bounds and decode
 * the style's layout bits into selected and hovered. Hit tests, animation and key hooks default to
 * inactive for subclasses to override, and read and write stream the layout state.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Base for items laid out inside an Item. Drawing, screen lookup and repaint requests all go
 * through parentItem, which is transient and is not restored by read, so attach must run before
 * any of them.
 */
public abstract class ScreenItem
		implements Streamable {

	protected int width;
	protected int height;
	protected int x;
	protected int y;
	protected int parentWidth;
	protected int parentHeight;
	/**
	 * Copy of the style's layout bits, whose two low bits drive selected and hovered.
	 */
	protected int flags;
	protected boolean selected;
	protected boolean hovered;
	protected transient Item parentItem;
	protected boolean shown;

protected void drawItem(Style style, int yOffset, int heightToDraw)
	{
		parentItem.drawItem(style, yOffset, heightToDraw);
	}

protected void drawOverlay(Style style, int yOffset, int heightToDraw)
	{
		parentItem.drawOverlay(style, yOffset, heightToDraw);
	}

/**
 * Parent bounds are taken here before initLayout runs, so the subclass layout can use them.
 */
protected void attach(Item item, int index, int x, int y)
	{
		this.parentItem = item;
		this.x = x;
		this.y = y;
		this.parentHeight = item.availableHeight;
		this.parentWidth = item.availableWidth;
		initLayout(item, index, x, y);
	}

	protected abstract void initLayout(Item parent, int index, int x, int width);

	protected abstract void paint(Item item, int y, int x, int leftBorder, int rightBorder, Graphics g);

public void show(Style style, int flags)
	{
		shown = true;
		if (style != null)
			updateState(style);
	}

	protected void hide(Style style)
	{
		shown = false;
		if (style != null)
			updateState(style);
	}

	/**
	 * Example: layout 3 gives selected true and hovered false, layout 2 gives hovered true, and 1
	 * or 0 gives both false. Parent bounds are refreshed first when a parent is attached.
	 */
	protected void updateState(Style style)
	{
		if (parentItem != null)
		{
			parentHeight = parentItem.availableHeight;
			parentWidth = parentItem.availableWidth;
		}
		flags = style.layout;
		if ((flags & 3) == 3)
		{
			selected = true;
			hovered = false;
		} else
		{
			selected = false;
			if ((flags & 2) == 2)
				hovered = true;
			else
				hovered = false;
		}
		updateBounds(style, true);
	}

	/**
	 * Refreshes the parent bounds only when shown is false. The call from updateState passes true,
	 * so it changes nothing there.
	 */
	protected void updateBounds(Style style, boolean shown)
	{
		if (!shown && parentItem != null)
		{
			parentHeight = parentItem.availableHeight;
			parentWidth = parentItem.availableWidth;
		}
	}

	/**
	 * Adds the parent's whole area to the clip, but only for animated items; isAnimated returns
	 * false here.
	 */
	public void updateAnimation(long currentTime, ClipRegion animationClip)
	{
		if(this.isAnimated())
			renderTo(parentItem, animationClip);
	}

protected void renderTo(Item item, ClipRegion animationClip) {
		animationClip.addRegion(item.getAbsoluteX(), item.getAbsoluteY(), item.itemWidth, item.itemHeight);
	}

public boolean isAnimated()
	{
		return false;
	}

	public void onEnter()
	{
	}

	public void onExit()
	{
	}

protected BaseScreen getScreen()
	{
		return parentItem.getScreen();
	}

	public boolean onKeyPressed(int keyPressed, int i)
	{
		return false;
	}

	public boolean onKeyReleased(int keyPressed, int i)
	{
		return false;
	}
	public boolean onKeyRepeated(int keyRepeated, int i)
	{
		return false;
	}
	public boolean onPointerPressed(int i, int i1)
	{
		return false;
	}
	/**
	 * On a hit, the parent adds its repaint area to the clip. With the default hitTest nothing is
	 * ever hit.
	 */
	public boolean handleHit(int offset, int hit, ClipRegion clipRegion)
	{
		if (hitTest(offset, hit))
		{
			parentItem.addRepaintArea(clipRegion);
			return true;
		} else
		{
			return false;
		}
	}

	public boolean hitTest(int x, int y)
	{
		return false;
	}

	protected boolean isReady(Item item, Style style)
	{
		return true;
	}

	public void paintPart(Widget background, int x, int y, int width, int height, Graphics graphics)
	{
		background.paint(x, y, width, height, graphics);
	}

	public void paintPart(AbstractBackground background, int x, int y, int width, int height, Graphics g)
	{
		background.paint(x, y, width, height, g);
	}

protected void setWidth(int width) {
		this.width = width;
	}

protected void setHeight(int height) {
		this.height = height;
	}

	protected void onSizeChanged(int itemWidth, int itemHeight) {
	}

/**
 * The field order must match write exactly. parentItem is not stored, so an item that has been
 * read still needs attach.
 */
public void read(DataInputStream in) throws IOException {
		y = in.readInt();
		x = in.readInt();
		height = in.readInt();
		width = in.readInt();
		shown = in.readBoolean();
		selected = in.readBoolean();
		hovered = in.readBoolean();
		flags = in.readInt();
		parentHeight = in.readInt();
		parentWidth = in.readInt();
	}

/**
 * Writes y before x and height before width, the same order that read uses.
 */
public void write(DataOutputStream out) throws IOException {
		out.writeInt(y);
		out.writeInt(x);
		out.writeInt(height);
		out.writeInt(width);
		out.writeBoolean(shown);
		out.writeBoolean(selected);
		out.writeBoolean(hovered);
		out.writeInt(flags);
		out.writeInt(parentHeight);
		out.writeInt(parentWidth);
	}
}

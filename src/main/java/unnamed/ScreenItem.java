package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Base for items laid out inside an Item. Drawing, screen lookup and repaint requests all go
 * through parentScene, which is transient and is not restored by read, so attach must run before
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
	protected int flags;
	protected boolean selected;
	protected boolean hovered;
	protected transient Item parentScene;
	protected boolean shown;

protected void drawItem(Style iRegistry, int yOffset, int heightToDraw)
	{
		parentScene.drawItem(iRegistry, yOffset, heightToDraw);
	}

protected void drawOverlay(Style iRegistry, int yOffset, int heightToDraw)
	{
		parentScene.drawOverlay(iRegistry, yOffset, heightToDraw);
	}

protected void attach(Item scene, int index, int x, int y)
	{
		this.parentScene = scene;
		this.x = x;
		this.y = y;
		this.parentHeight = scene.availableHeight;
		this.parentWidth = scene.availableWidth;
		initLayout(scene, index, x, y);
	}

	/**
	 * attach passes its y coordinate as the last argument.
	 */
	protected abstract void initLayout(Item parent, int index, int x, int width);

	protected abstract void paint(Item scene, int bounds, int x, int mainClip, int leftToBottomClip, Graphics g);

public void show(Style iRegistry, int flags)
	{
		shown = true;
		if (iRegistry != null)
			updateState(iRegistry);
	}

	protected void hide(Style iRegistry)
	{
		shown = false;
		if (iRegistry != null)
			updateState(iRegistry);
	}

	/**
	 * Refreshes the cached parent size, then reads the low two bits of the listener's layout. Both
	 * bits set means selected, bit 2 alone means hovered, and anything else clears both. For
	 * example, layout 7 gives selected, 6 gives hovered and 1 gives neither.
	 */
	protected void updateState(Style iRegistry)
	{
		if (parentScene != null)
		{
			parentHeight = parentScene.availableHeight;
			parentWidth = parentScene.availableWidth;
		}
		flags = iRegistry.layout;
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
		updateBounds(iRegistry, true);
	}

	/**
	 * updateState passes true, so the parent size it has just refreshed is kept as is here.
	 */
	protected void updateBounds(Style iRegistry, boolean shown)
	{
		if (!shown && parentScene != null)
		{
			parentHeight = parentScene.availableHeight;
			parentWidth = parentScene.availableWidth;
		}
	}

	public void updateAnimation(long timeNeeded, ClipRegion animationClip)
	{
		if(this.isAnimated())
			renderTo(parentScene, animationClip);
	}

protected void renderTo(Item scene, ClipRegion animationClip) {
		animationClip.addRegion(scene.getAbsoluteX(), scene.getAbsoluteY(), scene.itemWidth, scene.itemHeight);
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
		return parentScene.getScreen();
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
	 * A repaint area is queued on the parent only when hitTest accepts. The base hitTest always
	 * returns false, so subclasses must override it to receive hits.
	 */
	public boolean handleHit(int offset, int hit, ClipRegion clipRegion)
	{
		if (hitTest(offset, hit))
		{
			parentScene.addRepaintArea(clipRegion);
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

	protected boolean isReady(Item scene, Style iRegistry)
	{
		return true;
	}

	public void paintPart(Widget parentScene, int x, int y, int width, int pendingIntent, Graphics graphics)
	{
		parentScene.paint(x, y, width, pendingIntent, graphics);
	}

	public void paintPart(AbstractBackground background, int x, int y, int width, int height, Graphics g)
	{
		background.paint(x, y, width, height, g);
	}

protected void setWidth(int width2) {
		width = width2;
	}

protected void setHeight(int parentHeight2) {
		height = parentHeight2;
	}

	protected void onSizeChanged(int itemWidth, int itemHeight) {
	}

/**
 * The field order must match write exactly. parentScene is not stored, so an item that has been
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

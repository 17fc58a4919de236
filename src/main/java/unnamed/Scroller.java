/*
 * Paints a container's items in one column, each below the previous one by its height. It also
 * keeps a drag flag that a pointer release clears. initLayout stores the parent container and
 * takes the parent's size; until then host is null and paint draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The view of a container: paints its items one under the other and takes the pointer while
 * the content is dragged.
 */
public class Scroller extends ScreenItem {
	public boolean dragging;
	/** The container this view paints. */
	protected Container host;
	/** Set until the first layout. */
	protected boolean pending = true;

	public int getWidth() {
		return width;
	}

	public boolean pointerReleased(int x, int y) {
		// Returns whether a drag was in progress, and clears it so a second release returns false.
		boolean wasDragging = dragging;
		dragging = false;
		return wasDragging;
	}

	public void update(long time, ClipRegion clip) {
		updateAnimation(time, clip);
	}

	protected void initLayout(Item parent, int index, int x, int width) {
		// A non-Container parent leaves host as it was.
		if (parent instanceof Container) {
			host = (Container) parent;
		}
		// The size comes from the inherited parentWidth and parentHeight, not from the x and width
		// arguments.
		setWidth(parentWidth);
		setHeight(parentHeight);
		onLayoutChanged(parent, index, parentWidth, parentHeight);
	}

	protected void onLayoutChanged(Item changedChild, int childIndex, int requestedWidth, int requestedHeight) {
		pending = false;
	}

	protected void paint(Item item, int y, int x, int leftBorder, int rightBorder, Graphics g) {
		if (host != null) {
			// Copies the item list on each paint, so the loop works on a fixed snapshot.
			Object[] items = host.items.toArray();
			Item[] all = new Item[items.length];
			for (int i = 0; i < items.length; i++) {
				all[i] = (Item) items[i];
			}
			// leftBorder and rightBorder are passed as firstIndex and lastIndex, which paintItems
			// hands to each item's paintAt.
			paintItems(host, all, x, y, leftBorder, rightBorder, leftBorder, rightBorder, leftBorder, rightBorder - leftBorder, g);
		}
	}

	protected void paintItems(Container container, Item[] currentItems, int origX, int origY, int firstIndex, int lastIndex, int leftColumnsWidth, int rightColumnsWidth, int firstAreaX, int firstAreaWidth, Graphics g) {
		int y = origY;
		for (int i = 0; i < currentItems.length; i++) {
			Item it = currentItems[i];
			it.paintAt(origX, y, firstIndex, lastIndex, g);
			// For example, heights 20 and 30 starting from y 10 paint at 10 and 30.
			y += it.height;
		}
	}

	public void paintItem(Widget background, int x, int y, int width, int height, Graphics g) {
		background.paint(x, y, width, height, g);
	}

	public void paintBox(Margin margin, int x, int y, int width, int height, Graphics g) {
		margin.paint(x, y, width, height, g);
	}

	/** The app's styles set no view attributes. */
	protected void readAttributes(Style attributes) {
	}
}

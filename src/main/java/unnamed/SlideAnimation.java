/*
 * Slides a scroller's content into place from an offset of one full width and/or height.
 * resetSlide sets shiftX and shiftY from the direction. Each update moves them toward zero through
 * computeStep and invalidates the host with a 2-pixel border, and the slide finishes once both
 * reach zero. The painting methods displace the content and its background by the current shifts.
 * onEnter starts the slide when a height is already known; otherwise onLayoutChanged starts it
 * while pending is set.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class SlideAnimation extends Scroller
{

	/**
	 * Set from attribute 307. Value 1 starts one height above, 2 one width right, 3 one width
	 * left, 4 to 7 diagonally, and any other value one height below.
	 */
	private int direction;
	private boolean finished;
	private int shiftY;
	private int shiftX;
	private int minStep = 2;
	/**
	 * -1 leaves the step size uncapped.
	 */
	private int maxStep = -1;
	/**
	 * Milliseconds for the whole slide; -1 turns off the time bound in computeStep.
	 */
	private int duration = 1600;
	private long startTime;
	
	public void update(long currentTime, ClipRegion repaintRegion) {
		super.update(currentTime, repaintRegion);
		if (!this.finished) {
			// smoothly draw:			
			int newShiftY = 0;
			int newShiftX = 0;
			if (this.shiftY != 0) {
				newShiftY = computeStep(this.shiftY, 0, currentTime, this.height );
			}
			if (this.shiftX != 0) {
				newShiftX = computeStep(this.shiftX, 0, currentTime,  this.width );
			}
			this.host.invalidate(repaintRegion, -2, -2, this.host.getWidth() + 4, this.host.getHeight() + 4 );
			this.shiftX = newShiftX;
			this.shiftY = newShiftY;
			if (this.shiftX == 0 && this.shiftY == 0) {
				this.finished = true;
			} 
		}
	}
	
	/**
	 * Moves shift toward delta by a third of its size, but at least minStep. The time bound then
	 * keeps it no farther from delta than a linear schedule allows. For shift 300 and total 300 at
	 * 800 of 1600 ms, the step gives 200 and the schedule allows 150, so 150 is returned. Past the
	 * duration the result is delta.
	 */
	protected int computeStep( int shift, int delta, long currentTime, int total ) {
		boolean isHorizontal = false;
		// isHorizontal only records that shift or delta is positive; it picks the sign of the step
		// on either axis.
		if (shift > 0 || delta > 0) {
			isHorizontal = true;
		}
		int step;
		if (isHorizontal) {
			step = Math.max(this.minStep, shift / 3 );
		} else {
			step = Math.max(this.minStep, (-shift) / 3);
		}
		
		// check for maximum step width:
		if ( this.maxStep != -1 && step > this.maxStep ) {
			step = this.maxStep;
		}
		
		boolean decrease = delta < shift;
		if (decrease) {
			shift = shift - step;
			if (shift < delta) {
				shift = delta;
			}
		} else {
			shift = shift + step;
			if (shift > delta) {
				shift = delta;
			}
		}		

		// compute delta based on elapsed time:
		if ( this.duration != -1 ) {
			long timeDelta = currentTime - this.startTime;
			if ( timeDelta > this.duration ) {
				shift = delta;
			} else {
				// The product is computed in long before the cast, so timeDelta times total does
				// not overflow int.
				int newDelta = (int)( ( timeDelta * total ) / this.duration  );
				if (decrease) {
					if ( total - newDelta < shift )  {
						shift = total - newDelta;
					}
				} else {
					// increase:
					if ( newDelta - total > shift )  {
						shift = newDelta - total;
					}
				}
			}
		}
		return shift;		
	}

	
	protected void resetSlide() {
		switch (this.direction) {
		case 1:
			this.shiftX = 0;
			this.shiftY = -this.height;
			break;
		case 2:
			this.shiftX = this.width;
			this.shiftY = 0;
			break;
		case 3:
			this.shiftX = -this.width;
			this.shiftY = 0;
			break;
		case 4:
			this.shiftX = this.width;
			this.shiftY = this.height;
			break;
		case 5:
			this.shiftX = -this.width;
			this.shiftY = this.height;
			break;
		case 6:
			this.shiftX = this.width;
			this.shiftY = -this.height;
			break;
		case 7:
			this.shiftX = -this.width;
			this.shiftY = -this.height;
			break;
		default:
			this.shiftX = 0;
			this.shiftY = this.height;
			break;
		}
		// Clearing pending keeps onLayoutChanged from restarting the slide.
		this.pending = false;
		this.finished = false;
		this.startTime = System.currentTimeMillis();
	}
	
	public void onEnter()
	{
		super.onEnter();
		// A zero height means layout has not run yet, so the slide waits for onLayoutChanged.
		if (this.height != 0) {
			// the animation has already been layouted,
			// so we can start it now:
			resetSlide();
		}
	}
	
	protected void onLayoutChanged(Item changedChild, int childIndex, int requestedWidth, int requestedHeight) {
		super.onLayoutChanged(changedChild, childIndex, requestedWidth, requestedHeight);
		if (this.pending) {
			resetSlide();
		}
	}
	
	protected void paintItems(Container container, Item[] currentItems, int origX, int origY, int firstIndex, int lastIndex, int leftColumnsWidth, int rightColumnsWidth, int firstAreaX, int firstAreaWidth, Graphics g) {
		// While a shift remains, the painting origin moves by it so the children are drawn
		// displaced.
		boolean doShift = (this.shiftY != 0 || this.shiftX != 0);
		if (doShift) {
			g.clipRect( origX-1, origY -1, lastIndex - firstIndex + 2, this.height + 2 );
			lastIndex += this.shiftX;
			firstIndex += this.shiftX;
			origX += this.shiftX;
			origY += this.shiftY;
		}
		super.paintItems(container, currentItems, origX, origY, firstIndex, lastIndex, leftColumnsWidth, rightColumnsWidth, firstAreaX, firstAreaWidth, g);
		if (doShift) {
			g.setClip(leftColumnsWidth, rightColumnsWidth, firstAreaX, firstAreaWidth );
		}

	}

	
	public void paintItem(Widget background, int x, int y, int width, int height, Graphics g) {
		int shY = this.shiftY;
		int shX = this.shiftX;
		int w = width;
		// A positive shX of 50 on width 200 draws at x+50 with width 150; a negative shX only
		// narrows the width. A negative shY shortens the height, and a positive one moves the top
		// down and shortens it by the same amount.
		if (shX >= 0) {
			x = x + shX;
			w -= shX;
		} else {
			w += shX;
		} 
		if (shY < 0) {
			height += shY;
			shY = 0;
		}

		super.paintItem( background, x, y + shY, w, height - shY , g);
	}
	
	

	
	public void paintBox(Margin margin, int x, int y, int width, int height, Graphics g) {
		int shY = this.shiftY;
		int shX = this.shiftX;
		int w = width;
		if (shX >= 0) {
			x = x + shX;
			w -= shX;
		} else {
			w += shX;
		} 
		if (shY < 0) {
			height += shY;
			shY = 0;
		}

		super.paintBox( margin, x, y + shY, w, height - shY , g);
	}


	protected void readAttributes(Style attributes) {
		super.readAttributes(attributes);
		Integer durationInt = attributes.getAttribute(306);
		if ( durationInt != null ) { 
			this.duration = durationInt.intValue();
		}
		Integer dir = attributes.getAttribute(307);
		if ( dir != null ) { 
			this.direction = dir.intValue();
		}
	}
	


	/**
	 * Fields must be read in the same order and types that write stores them.
	 */
	public void read(DataInputStream in) throws IOException {
		super.read(in);
		this.startTime = in.readLong();
		this.direction = in.readInt();
		this.duration = in.readInt();
		this.finished = in.readBoolean();
		this.maxStep = in.readInt();
		this.minStep = in.readInt();
		this.shiftX = in.readInt();
		this.shiftY = in.readInt();
	}

	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeLong( this.startTime );
		out.writeInt( this.direction );
		out.writeInt( this.duration );
		out.writeBoolean( this.finished );
		out.writeInt( this.maxStep );
		out.writeInt( this.minStep );
		out.writeInt( this.shiftX );
		out.writeInt( this.shiftY );
	}

}

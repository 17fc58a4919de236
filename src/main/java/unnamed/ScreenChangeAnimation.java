/*
 * Renders the outgoing and incoming screens into off-screen images in start, optionally copying
 * them into pixel arrays, and leaves the frame drawing to subclasses through updateAnimation and
 * paintAnimation. Each paint draws one frame and queues run through display.invokeLater. run
 * passes the elapsed milliseconds to updateAnimation and repaints while it returns true and the
 * animation is not finished. When it stops, run drops all images and screen references and
 * switches the display to the incoming screen, unless cancel or a failed render set finished. Key
 * and pointer events during the animation go to the incoming screen, whose image is then redrawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Provides the basic functionality for animations between two screens.
 */
public abstract class ScreenChangeAnimation extends BaseCanvas implements Runnable
{
	protected GameCanvas display;
	/**
	 * Holds the incoming screen cast to BaseCanvas, so start throws ClassCastException for any
	 * other screen type. run clears it when the animation ends, and the input handlers then do
	 * nothing.
	 */
	protected BaseCanvas animatedScreen;
	/** the starting image for the animation */
	protected Image fromImage;
	/** the starting pixel data, stored when storeFromPixels is set */
	protected int[] fromPixels;
	/**
	 * When true, start copies the whole starting image into fromPixels, one int per pixel.
	 */
	protected boolean storeFromPixels;
	/** the ending image for the animation */
	protected Image toImage;
	/** the ending pixel data, stored when storeToPixels is set */
	protected int[] toPixels;
	protected boolean storeToPixels;
	
	
	protected int height;
	protected int width;
	protected SizeListener fromScreen;
	protected SizeListener toScreen;
	protected boolean forward;
	/**
	 * Offset of the incoming item inside its image, taken from the graphics translation in
	 * renderScreen; zero when the whole screen is rendered.
	 */
	protected int offsetX;
	protected int offsetY;
	/**
	 * Enables the attribute 116 path, where only a screen's item is rendered and backgrounds are
	 * painted across images.
	 */
	protected boolean useBuffers;
	/**
	 * Set by cancel, or by start when an image cannot be created; run then ends without changing
	 * screens.
	 */
	protected boolean finished = false;
	/**
	 * Milliseconds passed as the total to updateAnimation; attribute 485 replaces it in
	 * readAttributes.
	 */
	protected long duration = 400;
	protected long startTime;
	/** translation for starting animation */
	protected int translateX;
	/** translation for starting animation */
	protected int translateY;
	/** minimum speed */
	protected int speedMin = 4;
	/** maximum speed */
	protected int speedMax = 5;

	public ScreenChangeAnimation() {
		setFullScreen(true);
	}
	
	/**
	 * Must run before the first useful paint, since paint draws nothing while toImage is null. If
	 * either render returns null, start returns early with finished set and no images stored.
	 */
	protected void start( Style attributes ,GameCanvas display, int width, int height, SizeListener from, SizeListener to, boolean forward)
	{
		this.finished = false;
		this.width = width;
		this.height = height;
		this.display = display;
		this.animatedScreen = (BaseCanvas) to;
		this.fromScreen = from;
		this.toScreen = to;
		BaseScreen toBase = (to instanceof BaseScreen ? (BaseScreen) to : null);
		BaseScreen fromBase = (from instanceof BaseScreen ? (BaseScreen) from : null);
		// renderScreen treats a screen as outgoing only when it is the same object as fromBase, so
		// an outgoing screen that is not a BaseScreen goes through the incoming branch.
		Image start = renderScreen(from, toBase, fromBase, width, height);
		Image end = renderScreen(to, toBase, fromBase, width, height);
		if (start ==null || end == null) {
			this.finished = true;
			return;
		}
		if (this.useBuffers) {
			// With attribute 116 on the incoming screen, its background and overlay are painted
			// over the whole starting image.
			if (fromBase != null && toBase != null && toBase.item != null && toBase.attributes != null) {
				Boolean useTo = toBase.attributes.getBooleanAttribute( 116 );
				if (useTo != null && useTo.booleanValue() ) {
					Graphics g = start.getGraphics();
					if (toBase.background != null) {
						toBase.background.paint(0, 0, width, height, g  );
					}
					toBase.paintOverlay( g ); 					
				}
			}
			// With attribute 116 on the outgoing screen, its background is painted onto the ending
			// image, limited to the incoming screen's header plus body height.
			if (fromBase != null && toBase != null && fromBase.item != null && fromBase.attributes != null) {
				Boolean useFrom = fromBase.attributes.getBooleanAttribute( 116 );
				if (useFrom != null && useFrom.booleanValue()) {
					Graphics g = end.getGraphics();
					if (fromBase.background != null) {
						fromBase.background.paint(0, 0, width, toBase.headerHeight + toBase.bodyHeight, g );
					}
				}
			}
		}
		this.fromImage = start;
		// The array holds width times height ints; a 240x320 image needs 76800.
		if (this.storeFromPixels) {
			int imageWidth = start.getWidth();
			int imageHeight = start.getHeight();
			this.fromPixels = new int[imageWidth * imageHeight];
			start.getRGB(this.fromPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		}
		this.toImage = end;
		if (this.storeToPixels) {
			int imageWidth = end.getWidth();
			int imageHeight = end.getHeight();
			this.toPixels = new int[imageWidth * imageHeight];
			end.getRGB(this.toPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		}
		this.forward = forward;
		this.startTime = System.currentTimeMillis();
		// Attributes are read after forward is set, so attribute 486 can override the argument.
		// They are also read before updateAnimation, so a duration from attribute 485 already
		// applies to the first frame at time 0.
		readAttributes( attributes);
		updateAnimation( 0, this.duration );
	}
	
	/**
	 * Paints one screen into a new w by h image and records its translation. Returns null instead
	 * of throwing when memory runs out.
	 */
	protected Image renderScreen(SizeListener screen, BaseScreen toBase, BaseScreen fromBase, int w, int h ) {
		try {
			boolean isFrom = (screen == fromBase);
			BaseScreen base = (isFrom ? fromBase : toBase);
			// Only the incoming screen gets onShown, before it is painted.
			if (!isFrom && (screen instanceof BaseCanvas) ) {
				((BaseCanvas)screen).onShown();
			}
			boolean useChild = false;
			int x = 0;
			int y = 0;
			// With attribute 116 true, only the screen's item is rendered, plus margins and
			// the selected item's height. For example, a 200x150 item with bodyHeight 120, 5px
			// margins and a 20px selected item gives w=210, h=150, x=5, y=25.
			if (this.useBuffers && base != null && base.item != null && base.attributes != null ) {
				Boolean useChildAttribute = base.attributes.getBooleanAttribute( 116 );
				if (useChildAttribute != null) {
					useChild = useChildAttribute.booleanValue();
					if (useChild) {
						w = base.item.width;
						h = Math.min( base.bodyHeight, base.item.height );
						Margin margin = base.margin;
						if (margin != null) {
							w += margin.left + margin.right;
							h += margin.top + margin.bottom;
							x = margin.left;
							y = margin.top;
						}
						Item current = base.getSelectedItem();
						if (current != null) {
							h += current.height;
							y += current.height;
							if (current.width > w) {
								w = current.width;
							}
						}
					}
				}
			}
			Image img = Image.createImage( w, h );
			Graphics g = img.getGraphics();
			g.setClip(0, 0, w, h);
			if ( ( screen instanceof BaseCanvas)) {
				if (useChild) {
					// Moves the origin so the item's top-left lands at (x, y) in the image; with
					// item.x 30 and margin 5 the shift is -25.
					g.translate( -( base.item.x - x ), -( base.item.y - y ) );
					base.prepare(g);
					base.restore(g);
					if (isFrom) {
						// Stores the negated net translation. With no net change from prepare and
						// restore, the example above stores 25.
						this.translateX = -g.getTranslateX();
						this.translateY = -g.getTranslateY();
					} else {
						this.offsetX = -g.getTranslateX();
						this.offsetY = -g.getTranslateY();
					}
					// Resets the translation so paintAt draws at (x, y) in image coordinates.
					g.translate( -g.getTranslateX(), -g.getTranslateY());

					base.item.paintAt(x, y, x, w, g );
				} else {
					if (isFrom) {
						this.translateX = 0;
						this.translateY = 0;
					} else {
						this.offsetX = 0;
						this.offsetY = 0;
					}
					((BaseCanvas)screen).paint( g );
				}
			}
			return img;			
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
	
	/**
	 * Reads the animation attributes.
	 * @param attributes the attributes
	 */
	protected void readAttributes( Style attributes ) {
		// Each attribute replaces its field only when present.
		Integer value = attributes.getAttribute(485);
		if ( value != null ) { 
			this.duration = value.intValue();
		}
		value = attributes.getAttribute(486);
		if ( value != null ) { 
			// A value of 0 means forward; any other value means backward.
			this.forward = value.intValue() == 0;
		}
		value = attributes.getAttribute(487);
		if ( value != null ) { 
			this.speedMin = value.intValue();
		}
		value = attributes.getAttribute(488);
		if ( value != null ) { 
			this.speedMax = value.intValue();
		}
	}
	
	/**
	 * Updates the animated items.
	 * 
	 * @param currentTime the elapsed time since the animation started
	 * @param duration the duration of this animation
	 * @return true when the animation is not yet finished.
	 */
	protected abstract boolean updateAnimation( long currentTime, long duration );
	
	/**
	 * Paints the current animation frame
	 * 
	 * @param g the graphics context
	 */
	protected abstract void paintAnimation( Graphics g );

	/**
	 * Each painted frame queues run, and run's flushRepaint leads to the next paint. Any Throwable
	 * is logged, not thrown.
	 */
	public final void paint(Graphics g) {
		try {
			// toImage is null before a successful start and after run ends, which stops the loop.
			if (this.toImage != null) {
				paintAnimation( g );
				this.display.invokeLater( this );
			}
		} catch (Throwable e) {
			Log.log("error", "de.enough.polish.ui.ScreenChangeAnimation", 409, "Unable to paint animation", e);
		}		
	}

	/**
	 * Input goes to the incoming screen, then drawTo refreshes toImage and toPixels so the
	 * animation shows the screen's new state. Unlike the key handlers, the pointer handlers let
	 * exceptions through.
	 */
	public boolean handlePointerPressed(int x, int y)
	{
		boolean handled = false;
		BaseCanvas screen = this.animatedScreen;
		Image image = this.toImage;
		if (screen != null) {
			handled = screen.handlePointerPressed(x, y);
			drawTo( screen, image, this.toPixels );
		}
		
		return handled;
	}
	
	public boolean handlePointerReleased(int x, int y)
	{
		boolean handled = false;
		BaseCanvas screen = this.animatedScreen;
		Image image = this.toImage;
		if (screen != null) {
			handled = screen.handlePointerReleased(x, y);
			drawTo( screen, image, this.toPixels );
		}
		
		return handled;
	}
	
	public boolean handlePointerDragged(int x, int y)
	{
		boolean handled = false;
		BaseCanvas screen = this.animatedScreen;
		Image image = this.toImage;
		if (screen != null) {
			handled = screen.handlePointerDragged(x, y);
			drawTo( screen, image, this.toPixels );
		}
		
		return handled;
	}
	
	public void onShown()
	{
		setFullScreen(true);
	}

	public void sizeChanged(int newWidth, int newHeight)
	{
		// ignore size changes
	}

	public void onHidden()
	{
	}

	public boolean handleKeyReleased(int keyCode)
	{
		boolean handled = false;
		BaseCanvas screen = this.animatedScreen;
		Image image = this.toImage;
		try {
			if (screen != null) {
				handled = screen.handleKeyReleased(keyCode);
				drawTo( screen, image, this.toPixels );
			}
		}
		catch (Exception e) {
			// handled keeps the value it had when the exception occurred, which is false if the
			// screen's own handler threw.
			Log.log("error", "de.enough.polish.ui.ScreenChangeAnimation", 524, "Error while handling keyRepeated event", e);
		}
		
		return handled;
	}

	public boolean handleKeyRepeated(int keyCode)
	{
		boolean handled = false;
		BaseCanvas screen = this.animatedScreen;
		Image image = this.toImage;
		try {
			if (screen != null) {
				handled = screen.handleKeyRepeated(keyCode);
				drawTo( screen, image, this.toPixels );
			}
		}
		catch (Exception e) {
			Log.log("error", "de.enough.polish.ui.ScreenChangeAnimation", 548, "Error while handling keyReleased event", e);
		}
		
		return handled;
	}

	public boolean handleKeyPressed(int keyCode)
	{
		boolean handled = false;
		BaseCanvas screen = this.animatedScreen;
		Image image = this.toImage;
		try {
			if (screen != null) {
				handled = screen.handleKeyPressed(keyCode);
				drawTo( screen, image, this.toPixels );
			}
		}
		catch (Exception e) {
			Log.log("error", "de.enough.polish.ui.ScreenChangeAnimation", 572, "Error while handling keyPressed event", e);
		}
		
		return handled;
	}
	
	/**
	 * With attribute 116 on the screen, a fresh image from renderScreen replaces toImage;
	 * otherwise the screen paints over the existing image. Passing null as fromBase makes
	 * renderScreen treat the screen as incoming, so offsetX and offsetY are updated and onShown
	 * runs again.
	 */
	protected void drawTo( BaseCanvas screen, Image image, int[] pixels ) {
		boolean renderScreen = true;
		if (this.useBuffers) {
			BaseScreen base = (screen instanceof BaseScreen ? (BaseScreen) screen : null);
			if (base != null && base.attributes != null ) {
				Boolean useChild = base.attributes.getBooleanAttribute( 116 );
				if (useChild != null && useChild.booleanValue()) {
					this.toImage = image = renderScreen(screen, base, null, this.width, this.height );
					renderScreen = false;
				}
			}
		}
		if (renderScreen) {
			Graphics g = image.getGraphics();
			screen.paint(g);			
		}
		// Reads the whole image, so the array must hold at least its width x height ints.
		if (pixels != null) {
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();
			image.getRGB(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		}
	}

	/**
	 * Only sets the flag; the next run releases the resources and skips the screen change.
	 */
	public void cancel() {
		this.finished = true;
	}

	public void run() {
		try {
			long now = System.currentTimeMillis();
			long currentTime = now - this.startTime;
			
			BaseCanvas toScreen = this.animatedScreen;
			// updateAnimation is still called when finished is already set, because it is
			// evaluated first.
			if (toScreen != null && updateAnimation(currentTime, this.duration) && !this.finished ) {
				flushRepaint();
			} else {
				// References are dropped before changeScreen so the images can be collected.
				// display and toScreen are copied to locals first because their fields are
				// cleared.
				this.fromImage = null;
				this.fromPixels = null;
				this.toImage = null;
				this.toPixels = null;
				this.animatedScreen = null;
				GameCanvas display = this.display;
				this.display = null;
				SizeListener displayable = this.toScreen;
				this.toScreen = null;
				System.gc();
				if ( display != null && !this.finished && displayable != null ) {
					display.changeScreen(displayable, false, null);
				}
			}
		} catch (Exception e) {
			// The incoming screen is still shown if the fields were not yet cleared, so an error
			// in updateAnimation or flushRepaint ignores finished.
			Log.log("error", "de.enough.polish.ui.ScreenChangeAnimation", 657, "Unable to animate", e);
            GameCanvas display = this.display;
            SizeListener displayable = this.toScreen;
            if ( display != null && displayable != null ) {
                display.changeScreen(displayable, false, null);
            }
		}
	}

}

package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>Displays a progress bar.</p>
 *
 * <p>The gauge can be configured to either show some indefinite 
 * "in progress" behaviour, or it can show a definite progress 
 * value with an optional maximum value. 
 * If a maxValue is given, an optional progress value can
 * be set.</p> 
 *
 * <p>When in interactive mode, the user may adjust the value by 
 * pressing the left or right keys.</p>
 *
 * <p>Indefinite gauges have a slightly different behaviour: 
 * they display an animation while their value is the continuous running state (2).</p>
 */
public class Gauge extends Item
{
	/**
	 * An animationType equal to this makes a running indefinite gauge with an image move back and
	 * forth. Any other type wraps the image around instead.
	 */
	private static int ANIM_BOUNCE = 1;
	
	private int value;
	private String text;
	private int maxValue;
	private boolean interactive;
	private ColorValue fillColor = new ColorValue(0xff);
	// 1 creates a default gradient slider when no slider is styled
	private int layoutStyle = 1;
	private Measure fillSpacing = new Measure( 6 );
	private Measure backgroundSpacing = new Measure( 3 );
	private ColorValue backgroundColor = new ColorValue(0xffffff);
	private Image gaugeImage;
	private boolean buttonMode;
	private int buttonOffset;
	private Image sliderImage;
	private int imageY;
	private boolean indefinite;
	private int animOffset;
	private boolean showValue = true;
	private int valueColor;
	private Font valueFont;
	private int valueWidth;
	private int animStep = 1;
	private int animationType;
	private boolean animReverse;
	private Image inactiveImage;
	private boolean showPercent;
	// 0: left, 1: right, 2: centered
	private int valueAlign = 0;
	private Widget background;
	private Widget slider;
	private int sliderWidth;
	private boolean useDefaultSlider;
	
	
	/**
	 * Creates a new gauge.
	 * 
	 * @param label the label, use null for no label
	 * @param interactive true when the user can change the value (only for definite gauges).
	 * @param maxValue the maximum value, use -1 for an indefinite gauge.
	 * @param initialValue the initial value, for indefinite gauges one of the states 0 to 3.
	 * @param style the style from the StyleSheet
	 */
	public Gauge(String label, boolean interactive,  int maxValue, int initialValue, Style style)
	{
		super(label, 0, 0, style);
		this.interactive = interactive;
		if (interactive) {
			// marks the item as interactive
			appearanceMode = 3;
		}
		this.maxValue = maxValue;
		this.indefinite = (maxValue == -1);
		setValue( initialValue );
	}

	/**
	 * Sets the value of this gauge.
	 * Indefinite gauges accept the states 0 (continuous idle), 1 (incremental idle),
	 * 2 (continuous running) and 3 (incremental updating).
	 * 
	 * @param value the new value
	 */
	public void setValue(int value) 
	{
		if (indefinite) {
			// Leaving the continuous running state unregisters the animation, because only that
			// state keeps one registered.
			if (this.value == 2 
					&& value != 2) 
			{
				AnimationLoop.removeAnimation( this );
			}
			if (value == 0) {
				this.animOffset = 0;
			} else if (value == 2) {
				// Registers only when shown and not already running, so repeated setValue(2) calls
				// add it once. A hidden gauge is registered later by showNotify.
				if (isShown && this.value != 2) {
					AnimationLoop.addAnimation( this );
				}
			} else if (value == 1) {
				this.animOffset = 0;
			} else if (value == 3) {
				// For indefinite gauges maxValue is the animation range set by initContent. Before
				// that it is -1, so a first step wraps straight back to 0.
				this.animOffset += 1;
				if (this.animOffset > maxValue) {
					this.animOffset = 0;
				}		
			} else {
				throw new IllegalArgumentException("Invalid value for indefinite Gauge: " + value);
			}
		} else {
			// Definite values are clamped to 0..maxValue. With maxValue 10, 15 becomes 10 and -3
			// becomes 0.
			if (value < 0) {
				value = 0;
			} else if (value > maxValue) {
				value = maxValue;
			}
		}
		this.value = value;
		// The text is only rebuilt here, so a changed showPercent appears with the next setValue.
		this.text = Integer.toString(value);
		if (this.showPercent) {
			this.text = this.text + '%';
		}
		if (isShown) {
			repaint();
		}
	}

	/**
	 * Retrieves the value of this gauge.
	 * 
	 * @return the value
	 */
	public int getValue() 
	{
		return this.value;
	}
	
	/**
	 * Retrieves the maximum value
	 * 
	 * @return the maximum value of this gauge
	 */
	public int getMaxValue() 
	{
		return this.maxValue;
	}
	
	/**
	 * Checks whether this gauge is interactive,
	 * i.e. the user can change the value of this gauge
	 * @return true when this gauge is interactive
	 */
	public boolean isInteractive() 
	{
		return this.interactive;
	}

	/**
	 * Draws the gauge on the screen.
	 * 
	 * @param x the left x coordinate of this item 
	 * @param y the top y coordinate of this item
	 * @param leftBorder the left x coordinate of the available content area
	 * @param rightBorder the right x coordinate of the available content area
	 * @param g the Graphics on which the item should be rendered.
	 */
	public void paint( int x, int y, int leftBorder, int rightBorder, Graphics g) 
	{
		int startX = x;
		// endX is a width, not a coordinate: the bar's length before the value text takes its
		// share.
		int endX = this.contentWidth;
		int textX = x;
		int anchorX = Graphics.LEFT | Graphics.BOTTOM;
		if (this.showValue) {
			// Align 0 pushes the bar right past the text. Align 1 puts the text at the right
			// border and shortens the bar. Align 2 centres the text over a full-length bar.
			if (this.valueAlign == 0) {
				startX += this.valueWidth;
				endX -= this.valueWidth;
			} else if (this.valueAlign == 1) {
				textX = rightBorder;
				anchorX = Graphics.RIGHT | Graphics.BOTTOM;
				endX -= this.valueWidth;
			} else if (this.valueAlign == 2) {
				textX = leftBorder + (rightBorder - leftBorder) / 2;
				anchorX = Graphics.BOTTOM | Graphics.HCENTER;
			}
		}
		// draw surrounding image:
		if (inactiveImage != null) {
			g.drawImage( inactiveImage, startX, y + this.imageY , Graphics.LEFT | Graphics.TOP);
		}
		// now draw indefinite or actual gauge:
		if (this.indefinite) {
			if (this.gaugeImage != null) {
				g.drawImage( this.gaugeImage, startX + this.animOffset, y + this.imageY , Graphics.LEFT | Graphics.TOP);
			} else {
				int cx = g.getClipX();
				int cy = g.getClipY();
				int cw = g.getClipWidth();
				int ch = g.getClipHeight();
				// clipRect intersects the current clip. The saved clip is restored below so later
				// drawing is not cut off.
				g.clipRect( startX, y, this.contentWidth, this.contentHeight );
				// The slider starts one sliderWidth left of the bar, so at offset 0 it is fully
				// hidden. It slides in as updateAnimation raises the offset up to sliderWidth.
				int sliderStartX = startX + this.animOffset - this.sliderWidth;
				this.slider.paint( sliderStartX, y, this.contentWidth + this.sliderWidth, this.contentHeight, g );
				g.setClip( cx, cy, cw, ch );
			}
		} else {
			if (this.gaugeImage != null) { 
				// A zero value draws nothing unless the image is a button, which still shows at
				// its start position.
				if (this.value != 0 || this.buttonMode) {
					if (this.sliderImage != null) {
						g.drawImage( sliderImage, startX, y + this.contentHeight / 2, Graphics.LEFT | Graphics.VCENTER);
					}
					if (this.buttonMode) {
						// The button moves in proportion to the value: buttonOffset 100, value 3
						// and maxValue 10 give 30 px. maxValue must be positive here.
						int xOffset = (this.buttonOffset * this.value) / this.maxValue;
						g.drawImage( this.gaugeImage, startX + xOffset, y + this.imageY , Graphics.LEFT | Graphics.TOP);
					} else {
						// Only the left part of the image is revealed: width 80, value 5 and
						// maxValue 20 give 20 px.
						int width = (this.gaugeImage.getWidth() * this.value) / this.maxValue;
						int cx = g.getClipX();
						int cy = g.getClipY();
						int cw = g.getClipWidth();
						int ch = g.getClipHeight();
						g.clipRect( startX, cy, width, ch );
						g.drawImage( this.gaugeImage, startX, y + this.imageY , Graphics.LEFT | Graphics.TOP);
						g.setClip( cx, cy, cw, ch );
					}
				}
			} else {
				if (this.background != null) {
					this.background.paint( startX, y, endX, this.contentHeight, g );
				}
				// This local shadows the field and is the filled length: endX 100, value 25 and
				// maxValue 50 give 50.
				int valueWidth = (endX * this.value) / this.maxValue;
				this.slider.paint( startX, y, valueWidth, this.contentHeight, g );
			}
		}
		// now draw value:
		if (this.showValue) {
			g.setFont(valueFont);
			g.setColor(this.valueColor);
			// With the BOTTOM anchor at y plus the font height, the text's top lines up with the
			// item's top.
			g.drawString(this.text, textX, y + this.valueFont.getHeight(), anchorX);
		}
	}

	/**
	 * Intitializes the content of this gauge.
	 * 
	 * @param firstLineWidth the maximum width of the content for the first line
	 * @param lineWidth the maximum width of the content for all but the first line
	 * @param availableHeight the available height for this item
	 */
	protected void initContent(int firstLineWidth, int lineWidth, int availableHeight) 
	{
		this.valueWidth = 0;
		int valueHeight = 0;
		if ( this.indefinite ) {
			// Indefinite gauges never show a value, whatever the style says.
			this.showValue = false;
		}
		if (this.showValue) {
			if (this.valueFont == null) {
				this.valueFont = Font.getDefaultFont();
			}
			valueHeight = this.valueFont.getHeight();
			// Room is reserved for the digits of maxValue plus padding. A trailing percent sign is
			// not measured.
			this.valueWidth = this.valueFont.stringWidth( "" + this.maxValue) + paddingHorizontal;
		}
		if (this.preferredHeight > 0) {
			this.contentHeight = this.preferredHeight;
			if (this.gaugeImage != null) {
				int imageHeight = this.gaugeImage.getHeight(); 
				if ( (this.layout & 0x30) == 0x20) {
					this.imageY = this.preferredHeight - imageHeight;
				} else if ( (this.layout & 0x30) == 0x30) {
					this.imageY = (this.preferredHeight - imageHeight) / 2;
				}
			}
		} else {
			if (this.gaugeImage != null) {
				this.contentHeight = this.gaugeImage.getHeight();
			} else {
				// Without a preferred height or an image the bar is 10 px high. The value font can
				// still raise it below.
				this.contentHeight = 10;
			}
		}
		if ( this.contentHeight < valueHeight) {
			this.contentHeight = valueHeight;
		}
		// Only a definite image gauge without a preferred width takes its width from its images.
		if (this.gaugeImage != null && !this.indefinite && this.preferredWidth == 0) {
			if (this.buttonMode) {
				if (this.sliderImage != null) {
					this.contentWidth = this.sliderImage.getWidth() + this.valueWidth;
					// buttonOffset is how far the button can travel: a 120 px slider and a 20 px
					// button give 100.
					this.buttonOffset = this.sliderImage.getWidth() - this.gaugeImage.getWidth();
				} else {
					if (this.preferredWidth > 0) {
						this.contentWidth = this.preferredWidth + this.valueWidth;
					} else if (this.isLayoutExpand) {
						this.contentWidth = lineWidth;
					} else {
						this.contentWidth = firstLineWidth;
					}
					// Travel is whatever width is left after the value text and the button itself.
					this.buttonOffset = this.contentWidth - (this.valueWidth + this.gaugeImage.getWidth());
				}
			} else {
				this.contentWidth = this.valueWidth + this.gaugeImage.getWidth();
			}
		} else {
			if (this.preferredWidth > 0) {
				this.contentWidth = this.preferredWidth + this.valueWidth;
			} else if (this.isLayoutExpand) {
				this.contentWidth = lineWidth;
			} else if ( (this.layout & 0x400) == 0x400 ) {
				// Layout flag 0x400 gives a third of the line width, but at least 10 px.
				this.contentWidth = Math.max( lineWidth / 3, 10);
			} else {
				this.contentWidth = firstLineWidth;
			}
		}
		// For indefinite gauges maxValue becomes the animation range. States 0 and 2 count pixels
		// across the width, while 1 and 3 count whole image widths: 120 px and a 30 px image give
		// 4 steps.
		if (this.indefinite) {
			if (this.gaugeImage != null) {
				if (this.value == 0 || this.value == 2) {
					this.maxValue = this.contentWidth;
				} else {
					this.maxValue = this.contentWidth / this.gaugeImage.getWidth();
				}
			} else {
				this.maxValue = 20;
				this.sliderWidth = this.contentWidth;
				if (this.useDefaultSlider) {
					// The default gradient slider is as wide as its two spacings, measured against
					// the content width.
					this.sliderWidth = this.backgroundSpacing.getValue(this.contentWidth) + this.fillSpacing.getValue(this.contentWidth);
				}
			}
		}
		// A plain fill in fillColor is the fallback when no style supplied a slider.
		if (this.slider == null) {
			this.slider = new LazyFillRect( this.fillColor );
		}
	}


	/**
	 * Retrieves the type of this item. The type for this Gauge is "gauge"
	 * @return the type of this item
	 */
	protected String getTypeName() 
	{
		return "gauge";
	}
	
	/**
	 * Applies the given style to this gauge.
	 * 
	 * @param style the new style
	 */
	public void applyStyle(Style style)
	{
		super.applyStyle(style);
		Integer layoutVal = style.getIntProperty(21);
		if (layoutVal != null) {
			// Property 21 set to 0 selects the default gradient slider. Any other value turns it
			// off.
			if ( layoutVal.intValue() == 0) {
				this.layoutStyle = 1;
			} else {
				this.layoutStyle = 0;
			}
		}
		String imageUrl = (String) style.getProperty( 17 );
		if (imageUrl != null) {
			try {
				this.gaugeImage = StyleSheet.loadImage( imageUrl, this, false );
			} catch (IOException e) {
				Log.log( "error", "de.enough.polish.ui.Gauge", 864, "unable to load gauge-image [" + imageUrl + "]: ", e);
			}
		}
		String inactiveUrl = (String) style.getProperty( 131 );
		if (inactiveUrl != null) {
			try {
				this.inactiveImage = StyleSheet.loadImage( inactiveUrl, null, false );
			} catch (IOException e) {
				Log.log( "error", "de.enough.polish.ui.Gauge", 875, "unable to load gauge-inactive-image [" + inactiveUrl + "]: ", e);
			}
		}
		// process value:
		if (this.maxValue != -1) {
			Boolean showValueB = style.getBooleanProperty(25);
			if (showValueB != null) {
				this.showValue = showValueB.booleanValue();
			}
			if ( style.getFont() != null ) {
				this.valueFont = style.getFont();
			}
			this.valueColor = style.getFontColor();
			Integer alignI = style.getIntProperty(26);
			if (alignI != null) {
				this.valueAlign = alignI.intValue();
			}
		}
		Integer animTypeI = style.getIntProperty(130);
		if (animTypeI != null) {
			this.animationType = animTypeI.intValue();
		}	
		String buttonUrl = (String) style.getProperty(151);
		// A button image replaces the gauge image loaded above and turns on button mode, but only
		// when loading succeeds.
		if (buttonUrl != null) {
			try {
				this.gaugeImage = StyleSheet.loadImage( buttonUrl, this, false );
				this.buttonMode = true;
			} catch (IOException e) {
				Log.log( "error", "de.enough.polish.ui.Gauge", 911, "unable to load gauge-button-image [" + buttonUrl + "]: ", e);
			}
		}
		String sliderUrl = (String) style.getProperty(152);
		if (sliderUrl != null) {
			try {
				this.sliderImage = StyleSheet.loadImage( sliderUrl, this, false );
				// The slider image also becomes the fill background. A fill background from
				// property 484 below overrides it.
				this.slider = new ImageBackground( -1, this.sliderImage, Graphics.LEFT | Graphics.TOP );
			} catch (IOException e) {
				Log.log( "error", "de.enough.polish.ui.Gauge", 923, "unable to load gauge-slider-image [" + sliderUrl + "]: ", e);
			}
		}
		Boolean showPercentB = style.getBooleanProperty( 252 );
		if (showPercentB != null) {
			this.showPercent = showPercentB.booleanValue();
		}
		Widget bgBackground = (Widget) style.getObjectProperty( 483 );
		if (bgBackground != null) {
			this.background = bgBackground;
		}
		Widget fillBackground = (Widget) style.getObjectProperty( 484 );
		if (fillBackground != null) {
			this.slider = fillBackground;
		}
		// The gradient is only built when nothing set a slider. Once set, a slider stays in place
		// across later styles.
		if (this.layoutStyle == 1 && this.slider == null) {
			this.useDefaultSlider = true;
			ColorValue[] fillColors = new ColorValue[]{ this.fillColor, this.backgroundColor };
			Measure[] fillSpacings = new Measure[]{ this.fillSpacing, this.backgroundSpacing };
			this.slider = new GradientFill( fillColors, fillSpacings );
		}
	}
    
	
	/**
	 * Applies the given style to this gauge, including its colors, sizes and animation step.
	 * 
	 * @param style the new style
	 * @param ignoreRelativeAttributes when true, the style's relative attributes (like padding, margin, border) is not used
	 */
	public void applyStyleAndFlags(Style style, boolean ignoreRelativeAttributes)
	{
		super.applyStyleAndFlags(style, ignoreRelativeAttributes);
		ColorValue color = (ColorValue) style.getObjectProperty(18);
		if (color != null) {
			this.fillColor = color;
		}
		ColorValue background = (ColorValue) style.getObjectProperty( 353 );
		if (background != null) {
			this.background = new LazyFillRect(background);
		}
		Integer widthI = style.getIntProperty(19);
		if (widthI != null) {
			this.preferredWidth = widthI.intValue();
		}
		Integer heightI = style.getIntProperty(20);
		if (heightI != null) {
			this.preferredHeight = heightI.intValue();
		}
		ColorValue bgColor = (ColorValue) style.getObjectProperty(22);
		if (bgColor != null) {
			this.backgroundColor = bgColor;
		}
		Measure fillSpacing = (Measure) style.getObjectProperty(23);
		if (fillSpacing != null) {
			this.fillSpacing = fillSpacing;
		}
		Measure bgSpacing = (Measure) style.getObjectProperty(24);
		if (bgSpacing != null) {
			this.backgroundSpacing = bgSpacing;
		}
		// animStep is how many pixels a running indefinite gauge moves per animation tick.
		Integer animStepI = style.getIntProperty( 129 );
		if (animStepI != null) {
			this.animStep = animStepI.intValue();
		}
	}
	
	/**
	 * handles keyboard / navigation events.
	 * 
	 * @param keyCode the code of the key, for instance Canvas.KEY_NUM4 or Canvas.KEY_NUM2
	 * @param gameAction the game action like Canvas.LEFT or Canvas.DOWN.
	 * @return true when this gauge has handled the keypress, false otherwise.
	 */
	protected boolean handleKeyEvent(int keyCode, int gameAction)
	{
		if (!this.interactive) {
			// this is not interactive -> nothing to handle here.
			return false;
		}
		if (gameAction == Canvas.RIGHT) {
			// At the limits the key is still consumed, so focus does not move away on left or
			// right.
			if (this.value < this.maxValue) {
				// The field is incremented before setValue, which still clamps the value and
				// refreshes the text.
				setValue( ++this.value );
				notifyStateChanged();
				return true;
			} else {
				return true; // warn: returning true but not doing anything...
			}
		} else if (gameAction == Canvas.LEFT) {
			if (this.value > 0) {
				setValue( --this.value );
				notifyStateChanged();
				return true;
			} else {
				return true; // warn: returning true but not doing anything...
			}
			
		}
		return false;
	}
	
	/**
	 * Sets the value according to the pressed position.
	 */
	protected boolean handlePointerPressed( int relX, int relY ) { 
		// change this value:
		if (this.indefinite || !this.interactive || !isInItemArea( relX, relY)) {
			// Indefinite or read-only gauges, and presses outside the item, get the default
			// handling.
			return super.handlePointerPressed( relX, relY );
		}
		// A delegate gets the first chance and ends handling when it consumes the event.
		if (eventDelegate != null) {
			if ( eventDelegate.handlePointerPressed( relX, relY) ) {
				return true;
			}
		}
		int totalWidth = this.contentWidth;
		int startX = relX;
		// With the value drawn on the left the bar is shifted, so the text width is removed from
		// both the position and the length.
		if (this.showValue && this.valueAlign == 0) {
			startX -= this.valueWidth;
			totalWidth -= this.valueWidth;
		}
		// Shifting by half a step rounds to the nearest value. With width 100, maxValue 10 and
		// contentX 0, a tap at 14 gives 19*10/100 = 1 and a tap at 16 gives 2. setValue clamps
		// anything outside the range.
		int newValue = ((startX - (contentX - (totalWidth / (this.maxValue * 2)) )) * this.maxValue) / totalWidth; 
		if (newValue != this.value) {
			setValue( newValue );
			notifyStateChanged();
		}
		return true;
	}
	
	protected boolean handlePointerDragged( int x, int y, ClipRegion repaintRegion ) 
	{
		// change this value:
		if (this.indefinite || !this.interactive || !isInItemArea( x, y)) {
			return super.handlePointerDragged( x, y, repaintRegion );
		}
		if (eventDelegate != null) {
			if ( eventDelegate.handlePointerDragged(x, y, repaintRegion) ) {
				return true;
			}
		}
		int totalWidth = this.contentWidth;
		int startX = x;
		if (this.showValue && this.valueAlign == 0) {
			startX -= this.valueWidth;
			totalWidth -= this.valueWidth;
		}
		int newValue = ((startX - (contentX - (totalWidth / (this.maxValue * 2)) )) * this.maxValue) / totalWidth; 
		if (newValue != this.value) {
			setValue( newValue );
			notifyStateChanged();
			// The repaint region is only extended when the value actually changed.
			addRepaintArea( repaintRegion );
		}
		return true;
	}
	
	/**
	 * Advances the animation of a running indefinite gauge.
	 * 
	 * @return true when the item has been changed by the animation so that a screen update is required.
	 */
	public boolean updateAnimation()
	{
		boolean repaintRequested = super.updateAnimation();
		// While a delegate is set, the gauge's own offset is left alone.
		if (this.eventDelegate != null) {
			return repaintRequested;
		}
		if (!this.indefinite) {
			return repaintRequested;
		}
		// Only the running state animates, and only while visible. Each such tick asks for a
		// repaint.
		if (this.value == 2 && isVisible()) {
			if (this.gaugeImage != null && this.animationType == ANIM_BOUNCE) {				
				if (this.animReverse) {
					this.animOffset -= this.animStep;
					if (this.animOffset <= 0) {
						this.animOffset = 0;
						this.animReverse = false;
					}
				} else {
					this.animOffset += this.animStep;
					// Bouncing keeps the image inside the bar, between 0 and contentWidth minus
					// the image width.
					if (this.animOffset >= this.contentWidth - this.gaugeImage.getWidth()) {
						this.animOffset = this.contentWidth - this.gaugeImage.getWidth();
						this.animReverse = true;
					}
				}
				
			} else {
				this.animOffset += this.animStep;
				if (this.gaugeImage == null) {
					// Wrapping after sliderWidth matches paint, where offset 0 hides the slider
					// left of the bar.
					if (this.animOffset > this.sliderWidth) {
						this.animOffset = 0;
					}
				} else {
					if (this.animOffset > this.maxValue) {
						// The image restarts one image width left of the bar, so it slides back in
						// from the edge.
						this.animOffset = -this.gaugeImage.getWidth();
					}
				}
			}
			return true;
		}
		return repaintRequested;
	}
	
	protected void hideNotify() 
	{
		super.hideNotify();
		// Only a running indefinite gauge is registered, so only that case is unregistered.
		if (this.indefinite && this.value == 2) {
			AnimationLoop.removeAnimation( this );
		}
		this.isShown = false;
	}

	protected void showNotify() 
	{
		super.showNotify();
		// Resumes animation for a gauge left running while hidden. isShown is set afterwards, so
		// later setValue calls see the gauge as shown.
		if (this.indefinite && this.value == 2) {
			AnimationLoop.addAnimation( this );
		}
		this.isShown = true;
	}

}

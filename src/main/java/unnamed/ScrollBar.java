package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>Displays a scroll bar with a slider for a scrollable view.</p>
 *
 * <p>The slider is drawn with a track style, a tileable slider image or a plain color.</p>
 */
public class ScrollBar extends Item {

    /** the color of the slider when neither a track style nor a slider image is set */
    protected int color;
    /** slider style, defines the width of the slider */
    protected SizeValue sliderStyle;
    /** slider picture, only used when no track style has been defined */
    protected Image sliderImage;
    /** whether the slider image is repeated to match the slider height */
    protected boolean adjustHeight;
    /**
     * Number of times the slider image is stacked when drawn.
     */
    protected int imageRepeat = 1;
    /** how the slider is computed: 1 by element index, 0 by selection, otherwise by content offset */
    protected int layout = 2;
    protected Widget trackStyle;
    protected boolean alwaysVisible = true;
    protected int scrollOffset;
    protected int scrollHeight;
    /**
     * Lower bound for the slider height, applied after the slider position is clipped.
     */
    protected int minHeight = 1;
    /** available height, used for detecting whether to re-initialize this scrollbar */
    protected int viewHeight;
    private int maxAlpha = 255;
    protected boolean active;
    protected boolean autoScroll;
    private int totalAmount;
    private int visibleAmount;
    private boolean isDragged;
    protected boolean isFocused;

    /**
     * Creates a new scroll bar.
     */
    public ScrollBar() {
        super();
    }

    /**
     * Creates a new scroll bar with the given attributes.
     */
    public ScrollBar(Style attributes) {
        super(attributes);
    }

    /**
     * Calculates the position and the height of the slider of this ScrollBar.
     * @param availWidth the available width
     * @param availHeight the visible height of the content
     * @param totalHeight the full height of the content
     * @param contentYOffset the current offset of the content which is scrolled through
     * @param selectionStart the y-position of the selection within the content
     * @param selectionHeight the height of the selection
     * @param focusedIndex the index of the focused element, -1 when there is none
     * @param itemCount the number of elements
     * @return the width of this item, 0 when no scrolling is needed
     */
    public int computeHeight(int availWidth, int availHeight, int totalHeight, int contentYOffset, int selectionStart, int selectionHeight, int focusedIndex, int itemCount) {
        // Kept for the pointer handlers, even when no scrolling is needed.
        this.totalAmount = totalHeight;
        this.visibleAmount = availHeight;
        // Active only when the content is taller than the view. Otherwise it is inactive and has
        // zero width.
        if (availHeight < totalHeight && totalHeight != 0) {
            int previousYPos = this.scrollOffset;
            int previousScrollHeight = this.scrollHeight;
            this.active = true;
            this.viewHeight = availHeight;
            int yPosition;
            int scrollHeight;
            if (this.layout == 1 && focusedIndex != -1) {
                // Uses fixed point with 8 fractional bits. For example, height 100 and 8 items
                // give scale 3200, so index 3 maps to y 37 with height 12.
                int scale = (availHeight << 8) / itemCount;
                yPosition = (scale * focusedIndex) >>> 8;
                scrollHeight = scale >>> 8;
            } else if (this.layout == 0 && selectionHeight != 0) {
                yPosition = (selectionStart - contentYOffset) * availHeight / totalHeight;
                scrollHeight = selectionHeight * availHeight / totalHeight;
            } else {
                // Offset is negative when scrolled down. For example, view 100, total 400 and
                // offset -200 give y 50 and height 25.
                yPosition = (-contentYOffset) * availHeight / totalHeight;
                scrollHeight = availHeight * availHeight / totalHeight;
            }
            // imageRepeat changes only when adjustHeight is set and an image exists.
            if (this.adjustHeight && this.sliderImage != null) {
                if (scrollHeight > this.sliderImage.getHeight()) {
                    this.imageRepeat = scrollHeight / this.sliderImage.getHeight();
                } else {
                    this.imageRepeat = 1;
                }
            }
            // When the slider overshoots above the top, it shrinks by the overshoot and starts at
            // 0.
            if (yPosition < 0) {
                scrollHeight += yPosition;
                yPosition = 0;
            }
            this.scrollOffset = yPosition;
            // Re-initializes when the available height changed since the last layout.
            if (!this.isInitialized || this.viewHeight != this.lastAvailableHeight) {
                init(availWidth, availWidth, availHeight);
            }
            this.lastAvailableHeight = this.viewHeight;
            // A moved or resized slider drops the cached pixels and restores full alpha, so a fade
            // starts over.
            if ((previousYPos != yPosition) || (previousScrollHeight != scrollHeight)) {
                this.rgbData = null;
                this.alpha = this.maxAlpha;
            }
            // Only a negative minHeight lets the zero floor apply.
            if (scrollHeight < this.minHeight) {
                scrollHeight = this.minHeight;
            } else if (scrollHeight < 0) {
                scrollHeight = 0;
            }
            this.scrollHeight = scrollHeight;
            return this.itemWidth;

        } else {
            this.active = false;
            return 0;
        }
    }

    public void resetAlpha() {
        this.alpha = this.maxAlpha;
    }

    /**
     * Fades out the slider step by step when autoScroll is set.
     * @return true when an animation is still active and the container therefore needs to be re-painted soon.
     * @see #autoScroll
     */
    public boolean animate() {
        // Each call lowers alpha by 10 and rewrites the alpha byte of every cached pixel, keeping
        // the colour. Starting at 254, it reaches 0 on the 26th call.
        boolean result = false;
        int[] argb = this.rgbData;
        if (this.active && this.autoScroll && argb != null && this.alpha > 0) {
            this.alpha -= 10;
            if (this.alpha <= 0) {
                this.alpha = 0;

            } else {
                int colorAlpha = this.alpha << 24;
                for (int i = 0; i < argb.length; i++) {
                    argb[i] = (argb[i] & 0x00FFFFFF) | colorAlpha;
                }
            }
            result = true;
        }
        // Non-short-circuit OR, so the superclass animation always runs too.
        return result | super.animate();
    }


    protected void updateLayout(int firstLineWidth, int availWidth, int availHeight) {
        if (sliderStyle != null) {
            // Width comes from the slider style relative to the available width, otherwise 2.
            this.contentWidth = sliderStyle.getValue(availWidth);
        } else {
            this.contentWidth = 2;
        }
        // Height is the view height minus margins, paddings and borders.
        this.contentHeight = this.viewHeight - (this.marginTop + this.marginBottom + this.paddingTop + this.paddingBottom + getBorderTop() + getBorderBottom());
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        if (!this.active) {
            return;
        }
        super.paint(x, y, leftBorder, rightBorder, g);
    }

    protected void drawBar(int x, int y, int width, int height, Graphics g) {
        boolean useClipping = false;
        int origClipX = 0;
        int origClipY = 0;
        int origClipWidth = 0;
        int origClipHeight = 0;
        // Clips only when the slider would reach past the content height. The original clip is
        // restored afterwards.
        if (this.scrollOffset + this.scrollHeight > this.contentHeight) {
            useClipping = true;
            origClipX = g.getClipX();
            origClipY = g.getClipY();
            origClipWidth = g.getClipWidth();
            origClipHeight = g.getClipHeight();
            g.clipRect(origClipX, y, origClipWidth, this.contentHeight);
        }
        if (this.trackStyle != null) {
            this.trackStyle.paint(x, y + this.scrollOffset, this.contentWidth, this.scrollHeight, g);
        } else if (this.sliderImage != null) {
            int imageHeight = this.sliderImage.getHeight();
            int offsetY = this.scrollOffset;
            int repeat = this.imageRepeat;
            // Draws the image imageRepeat times, each copy directly below the previous one.
            while (--repeat >= 0) {
                g.drawImage(this.sliderImage, x, y + offsetY, Graphics.LEFT | Graphics.TOP);
                offsetY += imageHeight;
            }
        } else {
            g.setColor(this.color);
            g.fillRect(x, y + this.scrollOffset, this.contentWidth, this.scrollHeight);
        }
        if (useClipping) {
            g.setClip(origClipX, origClipY, origClipWidth, origClipHeight);
        }
    }

    protected String getTypeName() {
        return "scrollbar";
    }

    public void loadAttributes(Style attributes) {
        super.loadAttributes(attributes);
        String imageUrl = (String) attributes.getProperty(121);
        if (imageUrl != null) {
            try {
                // The image sets the slider width and an initial height. A load failure is logged
                // and leaves the image unset.
                this.sliderImage = StyleSheet.loadImage(imageUrl, imageUrl, false);
                this.sliderStyle = new SizeValue(this.sliderImage.getWidth());
                this.scrollHeight = this.sliderImage.getHeight();
            } catch (Exception e) {
                Log.log("error", "de.enough.polish.ui.ScrollBar", 384, "Unable to load scrollbar slider image " + imageUrl, e);
            }
        }
        Boolean adjustHeight = attributes.getBooleanProperty(122);
        if (adjustHeight != null) {
            this.adjustHeight = adjustHeight.booleanValue();
        }
        // Read after the image, so an explicit size overrides the image width.
        SizeValue height = (SizeValue) attributes.getObjectProperty(119);
        if (height != null) {
            this.sliderStyle = height;
        }

        Integer color = attributes.getIntProperty(120);
        if (color != null) {
            this.color = color.intValue();
        }
        Integer layout = attributes.getIntProperty(123);
        if (layout != null) {
            this.layout = layout.intValue();
        }
        SizeValue alpha = (SizeValue) attributes.getObjectProperty(31);
        if (alpha != null) {
            this.maxAlpha = alpha.getValue(255);
        }
        // A maximum alpha of 255, default or configured, is lowered to 254, and alpha starts
        // there.
        if (this.maxAlpha == 255) {
            this.maxAlpha = 254;
            this.alpha = 254;
        }
        Boolean autoScroll = attributes.getBooleanProperty(303);
        if (autoScroll != null) {
            this.autoScroll = autoScroll.booleanValue();
        }
        Widget trackStyle = (Widget) attributes.getObjectProperty(358);
        if (trackStyle != null) {
            this.trackStyle = trackStyle;
        }

        SizeValue minimum = (SizeValue) attributes.getObjectProperty(402);
        if (minimum != null) {
            // Resolved against the content height at the time the attributes are loaded.
            this.minHeight = minimum.getValue(this.contentHeight);
        }
    }

    protected boolean containsPointer(int relX, int relY) {
        // Focus is reset on every hit test and set only on a hit.
        this.isFocused = false;
        if (this.totalAmount <= this.visibleAmount || relY < 0 || relY > this.visibleAmount) {
            return false;

        }
        // A point left of the bar misses when it lies more than itemWidth left, or when the bar is
        // active and not always visible.
        if (relX < 0 && (!this.alwaysVisible && this.active || relX < -this.itemWidth)) {
            return false;
        }
        this.isFocused = true;
        return true;
    }

    protected boolean handleDragMoved(int relX, int relY) {
        if (this.totalAmount <= this.visibleAmount) {
            return false;
        }
        if (this.isFocused) {
            // After a press has jumped the content, drags are consumed without further scrolling.
            if (this.isDragged) {
                return true;
            }
            int toSet = 0;
            // Above the slider scrolls by half the viewport one way, below it the other way.
            if (relY < this.scrollOffset) {
                toSet = parent.viewportHeight / 2;
            } else if (relY > this.scrollOffset + this.scrollHeight) {
                toSet = -(parent.viewportHeight / 2);
            }
            if (toSet != 0) {
                parent.scrollBy(toSet);
                return true;
            }
        }
        return false;
    }

    protected boolean handlePress(int relX, int relY) {
        this.isDragged = false;
        if (this.totalAmount <= this.visibleAmount) {
            return false;
        }
        if (this.isFocused) {
            // Maps relY proportionally onto the content. For example, total 400, visible 100 and
            // relY 50 give 200, clamped to 0 through total minus visible.
            int newPosition = (relY * this.totalAmount) / this.visibleAmount;
            if (newPosition < 0) {
                newPosition = 0;
            } else if (newPosition > (this.totalAmount - this.visibleAmount)) {
                newPosition = this.totalAmount - this.visibleAmount;
            }
            parent.setScrollYOffset(-newPosition, false);
            this.isDragged = true;
            return true;
        }
        return false;
    }

}

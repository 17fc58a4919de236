/*
 * Base renderer that a Style attaches to. It measures text with the style's custom font or the
 * default font, wraps text into lines with TextSplitter, and draws each line through the
 * subclass's drawString. Alignment bits choose left, right or centred placement, and each line is
 * anchored at its bottom. Streaming writes and reads only the visible flag, since the attached
 * style is transient.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class TextRenderer implements Streamable {
    protected transient Style context;
    protected boolean visible;

    public TextRenderer() {
    }

/**
 * Stores the style that getFont uses, then calls attachTo with isNewTextField false.
 */
public void attach(Style style) {
        context = style;
        attachTo(style, false);
    }

public void onPaint(Item item) {
    }

public void onUpdate(Item item) {
    }

public void attachTo(Style style, boolean isNewTextField) {
    }

/**
 * Returns false here, so drawFrame paints only in subclasses that return true.
 */
public boolean isVisible() {
        return false;
    }

public void drawFrame(Item item, long delta, ClipRegion clip) {
        if (isVisible()) {
            item.paintRegion(clip, 0, 0, item.x, item.y);
        }
    }

/**
     * Draws the lines through drawLines; the item is not used here.
     */
    public void drawLinesTo(Item item, IndexedStrings lines, int width, int x, int y, int leftBorder, int rightBorder, int lineHeight, int leading, int layout, Graphics g) {
        drawLines(lines, width, x, y, leftBorder, rightBorder, lineHeight, leading, layout, g);
    }

/**
     * Draws the lines at positions that depend on the alignment flags.
     */
    public void drawLines(IndexedStrings lines, int width, int x, int y, int leftBorder, int rightBorder, int lineHeight, int leading, int alignment, Graphics g) {
        boolean isRightAligned = false;
        boolean isCenterAligned = false;
        int centerAlignedX = 0;
        // Both low bits set means centred; value 2 without bit 1 means right-aligned; anything
        // else is left-aligned.
        if ((alignment & 3) == 3) {
            isCenterAligned = true;
            // Midpoint of the span: leftBorder 10 and rightBorder 110 give 60.
            centerAlignedX = leftBorder + (rightBorder - leftBorder) / 2;
        } else if ((alignment & 2) == 2) {
            isRightAligned = true;
        }

        Object[] linesArray = lines.getValues();

        int currentX = x;
        int currentY = y;
        int rowIndex = 0;
        int graphicsAlignment;
        if (isRightAligned) {
            currentX = rightBorder;
            graphicsAlignment = Graphics.BOTTOM | Graphics.RIGHT;
        } else if (isCenterAligned) {
            currentX = centerAlignedX;
            graphicsAlignment = Graphics.BOTTOM | Graphics.HCENTER;
        } else {
            graphicsAlignment = Graphics.BOTTOM | Graphics.LEFT;
        }

        // The count comes from lines.size(), not from the array's length. Each row moves down by
        // lineHeight, so with y 20 and lineHeight 15 the rows sit at 20, 35 and 50.
        int linesLength = lines.size();
        for (; rowIndex < linesLength; rowIndex++) {
            drawString((String) linesArray[rowIndex], width, currentX, currentY, graphicsAlignment, g);
            currentY += lineHeight;
            // For left alignment, lines after the first start at leftBorder. Only the first line
            // starts at x.
            if ((!isCenterAligned) && (!isRightAligned)) currentX = (x == leftBorder ? x : leftBorder);
        }
    }

public abstract void drawString(String str, int lineWidth, int x, int y, int alignment, Graphics graphics);

public void onAttached() {
    }

public void onDetached() {
    }

public int getStringWidth(String line) {
        return getFont().stringWidth(line);
    }

public int getFontHeight() {
        return getFont().getHeight();
    }

public int getLineHeight() {
        return getFontHeight();
    }
    
    protected Font getFont() {
        // Uses the style's custom font only when a style is attached and has one; otherwise it
        // uses the platform default font.
        return context != null && context.getCustomFont() != null ? context.getCustomFont() : Font.getDefaultFont();
    }
        
public void drawText(TextItem target, String text, int alignment, Font font, int width, int firstIndent, int restIndent, String wordDelimiters, int layout, IndexedStrings dest) {
        TextSplitter.wrapTextInto(text, font, width, firstIndent, restIndent, wordDelimiters, layout, dest);
    }

public void drawChar(char c, int x, int y, int alignment, Graphics graphics) {
        graphics.drawChar(c, x, y, alignment);
    }

/**
 * Returns line count times width, minus leading: 3 lines of width 20 with leading 4 give 56.
 */
public int measureWidth(IndexedStrings lines, int width, int leading) {
        return lines.size() * width - leading;
    }

/**
 * Reads back the single boolean that write stores, so the two must stay in the same order.
 */
public void read(DataInputStream stream) throws IOException {
        visible = stream.readBoolean();
    }

public void write(DataOutputStream stream) throws IOException {
        stream.writeBoolean(visible);
    }
}

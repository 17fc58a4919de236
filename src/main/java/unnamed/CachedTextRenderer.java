/*
 * Renders text through a FontLoader chosen by the attached style, and falls back to the inherited
 * TextRenderer behaviour when no loader is set or the loader has no glyphs for a text. attach
 * loads the loader from style property 38. drawText shapes the text, asks the loader for a
 * TextLayout, lays it out and appends its lines to dest. drawLines then paints that layout.
 * cachedGlyphs is the state these calls share, so the glyph path in drawLines depends on an
 * earlier drawText call.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CachedTextRenderer extends TextRenderer {
    protected transient FontLoader fontRenderer;
    protected transient TextLayout cachedGlyphs;

    public CachedTextRenderer() {
        visible = true;
    }

public int getFontHeight() {
        return fontRenderer == null ?
            super.getFontHeight() :
            this.fontRenderer.getHeight();
            }

public int getStringWidth(String text) {
        return fontRenderer == null ?
            super.getStringWidth(text) :
            fontRenderer.getStringWidth(text);
            }

public void drawText(TextItem target, String text, int alignment, Font font, int width, int firstIndent, int restIndent, String wordDelimiters, int layout, IndexedStrings dest) {
        text = PersianTextShaper.shapeText(text);

        if (fontRenderer == null) {
            super.drawText(target, text, alignment, font, width, firstIndent, restIndent, wordDelimiters, layout, dest);
            return;
        }

        // A null lookup for this text and alignment falls back to the inherited wrapping and
        // leaves cachedGlyphs null, so drawLines falls back as well.
        cachedGlyphs = fontRenderer.lookup(text, alignment);
        if (cachedGlyphs == null) {
            super.drawText(target, text, alignment, font, width, firstIndent, restIndent, wordDelimiters, layout, dest);
            return;
        }
        // These defaults apply when no style is attached; otherwise both values come from the
        // style, with the baseline taken at the first-line indent.
        int baseline = 1;
        int leading = 4;
        if (context != null) {
            baseline = context.getBaselineAt(firstIndent);
            leading = context.getLeading();
        }
        cachedGlyphs.layoutText(width, firstIndent, baseline, leading, restIndent, wordDelimiters, fontRenderer);
        cachedGlyphs.appendLines(text, dest);
    }

public void attach(Style style) {
        super.attach(style);
        String format = (String) style.getProperty(38);
        if (format != null) {
            this.fontRenderer = FontLoader.load(format);
        }
    }

public void drawLines(IndexedStrings lines, int width, int x, int y, int leftBorder, int rightBorder, int lineHeight, int leading, int alignment, Graphics g) {
        if (cachedGlyphs == null) {
            super.drawLines(lines, width, x, y, leftBorder, rightBorder, lineHeight, leading, alignment, g);
        } else {
            if ((alignment & 3) == 3) {
                x = leftBorder + (rightBorder - leftBorder) / 2;
            } else if ((alignment & 2) == 2) {
                x = rightBorder;
            }
            // Bit 0x20 lifts y by the full font height, and 0x30 lifts it by half: with height 12
            // and y 100, 0x20 gives 88 and 0x30 gives 94.
            if ((alignment & 0x20) == 0x20) {
                int fontHeight = fontRenderer.getHeight();
                if ((alignment & 0x30) == 0x30) {
                    y -= fontHeight / 2;
                } else {
                    y -= fontHeight;
                }
            }

            // This path does not read the lines argument; it paints the layout that drawText
            // prepared.
            cachedGlyphs.paint(x, y, g);
        }
    }

public void drawString(String str, int lineWidth, int x, int y, int alignment, Graphics graphics) {
        graphics.drawString(str, x, y, alignment);
    }

/**
     * Draws a character at the given position.
     */
public void drawChar(char c, int x, int y, int alignment, Graphics g) {
        if (this.fontRenderer == null) {
            super.drawChar(c, x, y, alignment, g);
            return;
        }
        this.fontRenderer.drawChar(c, x, y, alignment, g);
    }

public void read(DataInputStream stream) throws IOException {
        super.read(stream);
    }

public void write(DataOutputStream stream) throws IOException {
        super.write(stream);
    }
}

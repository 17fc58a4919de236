/*
 * Colour and pixel helpers for the low-level Graphics API. fillGradient interpolates ARGB channels
 * in 8.8 fixed point, and interpolateColors wraps it with a fresh array. drawColoredLine draws
 * axis-aligned lines as a drawRGB block and other lines with drawLine. drawRgbInClip trims an RGB
 * block to a clip rectangle before drawing it. Two symmetric weight tables, 3x3 and 5x5, are kept
 * as statics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ColorUtil {
    static int maxChannel;
    public static byte[][] blurKernelSmall;
    public static byte[][] blurKernelLarge;


    static {
        ColorUtil.maxChannel = 255;
        ColorUtil.blurKernelSmall = new byte[][]{{1, 2, 1}, {2, 4, 2}, {1, 2, 1}};
        ColorUtil.blurKernelLarge = new byte[][]{{0, 1, 2, 1, 0}, {1, 3, 5, 3, 1}, {2, 5, 9, 5, 2}, {1, 3, 5, 3, 1}, {0, 1, 2, 1, 0}};
    }

    public static int[] interpolateColors(int startColor, int endColor, int steps) {
        // Zero or negative steps give an empty array, never null.
        if (steps <= 0) {
            return new int[0];
        }
        int[] gradient = new int[steps];
        fillGradient(startColor, endColor, gradient);
        return gradient;
    }


    public static void fillGradient(int startArgb, int endArgb, int[] gradient) {
        int arraySize = gradient.length;
        if (arraySize == 0) {
            return;
        }
        // A single entry gets the start colour with no division, which avoids dividing by
        // arraySize - 1 = 0.
        if (arraySize == 1) {
            gradient[0] = startArgb;
            return;
        }
        // per-channel steps are kept in 8.8 fixed point
        int alphaStep;
        int greenStep;
        int redStep;
        int blueStep;
        int startAlpha = startArgb >>> 24;
        int startRed = (startArgb >>> 16) & 255;
        int startGreen = (startArgb >>> 8) & 255;
        int startBlue = startArgb & 255;

        int endAlpha = endArgb >>> 24;
        int alphaDiff = endAlpha - startAlpha;
        int endRed = (endArgb >>> 16) & 255;
        int redDiff = endRed - startRed;
        int endGreen = (endArgb >>> 8) & 255;
        int greenDiff = endGreen - startGreen;
        int endBlue = endArgb & 255;
        int blueDiff = endBlue - startBlue;
        // Steps are truncated, so the last entry can fall short of the end colour. Example: a
        // channel going 0 to 10 over 4 entries gives a step of 2560/3 = 853, reaching 2559, which
        // shifts down to 9.
        if (alphaDiff < 0) {
            alphaStep = -((-alphaDiff) << 8) / (arraySize - 1);
        } else {
            alphaStep = (alphaDiff << 8) / (arraySize - 1);
        }
        if (redDiff < 0) {
            redStep = -((-redDiff) << 8) / (arraySize - 1);
        } else {
            redStep = (redDiff << 8) / (arraySize - 1);
        }
        if (greenDiff < 0) {
            greenStep = -((-greenDiff) << 8) / (arraySize - 1);
        } else {
            greenStep = (greenDiff << 8) / (arraySize - 1);
        }
        if (blueDiff < 0) {
            blueStep = -((-blueDiff) << 8) / (arraySize - 1);
        } else {
            blueStep = (blueDiff << 8) / (arraySize - 1);
        }
        int alpha = startAlpha << 8;
        int red = startRed << 8;
        int green = startGreen << 8;
        int blue = startBlue << 8;
        gradient[0] = startArgb;
        for (int i = 1; i < arraySize; i++) {
            alpha += alphaStep;
            red += redStep;
            green += greenStep;
            blue += blueStep;
            // Unpacks the 8.8 accumulators into place: alpha<<16 lands in the top byte, red<<8 in
            // bits 16-23, green's integer part is already in bits 8-15, and blue>>>8 drops its
            // fraction.
            gradient[i] = ((alpha << 16) & -16777216) | ((red << 8) & 16711680) | (green & 65280) | (blue >>> 8);
        }
    }

    public static int invertColor(int color) {
        // Alpha is kept and each colour channel becomes 255 minus itself, for example 0x80112233
        // becomes 0x80EEDDCC.
        return (-16777216 & color) | (255 - ((16711680 & color) >> 16) << 16) | (255 - ((65280 & color) >> 8) << 8) | (255 - (255 & color));
    }

    public static void drawColoredLine(int color, int startX, int startY, int endX, int endY, Graphics g) {
        int padX;
        int padY;
        int tmp;
        // Endpoints are ordered so start is the smaller coordinate on each axis.
        if (endY < startY) {
            tmp = startY;
            startY = endY;
            endY = tmp;
        }
        if (endX < startX) {
            tmp = startX;
            startX = endX;
            endX = tmp;
        }
        // Horizontal and vertical lines become a padX by padY block of one colour, with each span
        // at least 1. The end coordinate itself is not covered: x from 2 to 7 fills 5 pixels. The
        // array length max(padX, padY) matches the pixel count because one dimension is 1.
        if (startX == endX || startY == endY) {
            padX = endX - startX;
            if (padX == 0) {
                padX = 1;
            }
            padY = endY - startY;
            if (padY == 0) {
                padY = 1;
            }
            int[] rgb = new int[Math.max(padX, padY)];
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = color;
            }
            g.drawRGB(rgb, 0, padX, startX, startY, padX, padY, true);
            return;
        }
        g.setColor(color);
        g.drawLine(startX, startY, endX, endY);
    }

    public static void drawRgbClipped(int[] rgb, int x, int y, int width, int height, boolean processAlpha, Graphics g) {
        drawRgbInClip(rgb, x, y, width, height, processAlpha, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), g);
    }

    public static void drawRgbInClip(int[] rgb, int x, int y, int width, int height, boolean processAlpha, int clipX, int clipY, int clipwidth, int clipheight, Graphics g) {
        // Rectangles that only touch the clip edge pass this test and are then rejected by the
        // width or height check.
        if (x + width >= clipX && x <= clipX + clipwidth && y + height >= clipY && y <= clipY + clipheight) {
            int offset = 0;
            // Example: x = 5, clipX = 8, width = 10 gives offset 3, x 8 and width 7. scanlength
            // keeps the original 10 so rows still line up in rgb.
            if (x < clipX) {
                offset = clipX - x;
                x = clipX;
            }
            int scanlength = width;
            width -= offset;
            if (x + width > clipX + clipwidth) {
                width = (clipX + clipwidth) - x;
            }
            if (width <= 0) {
                return;
            }
            if (y < clipY) {
                // Skipping clipped rows moves the offset by whole scanlines: two rows above clipY
                // with scanlength 10 add 20.
                offset += (clipY - y) * scanlength;
                height -= clipY - y;
                y = clipY;
            }
            if (y + height > clipY + clipheight) {
                height = (clipY + clipheight) - y;
            }
            if (height <= 0) {
                return;
            }
            g.drawRGB(rgb, offset, scanlength, x, y, width, height, processAlpha);
        }
    }
}

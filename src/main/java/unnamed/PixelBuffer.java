package unnamed;

import javax.microedition.lcdui.Image;

/**
 * <p>Represents the pixels of an image.</p>
 */
public class PixelBuffer {
    /**
     * Row-major pixels, stored as given and returned by getPixels as the same array.
     */
    private int[] pixels;
    private int width;
    private int height;
    private boolean hasAlpha;

    /**
     * Creates a new PixelBuffer from the given pixels
     * @param pixels the pixels
     * @param width the width of the buffer
     */
    public PixelBuffer( int[] pixels, int width) {
    	this(pixels, width, true);
    }
    
    
    /**
     * Creates a new PixelBuffer from the given pixels
     * @param pixels the pixels
     * @param width the width of the buffer
     * @param processAlpha whether the pixels carry alpha values
     */
    public PixelBuffer( int[] pixels, int width, boolean processAlpha) {
    	setPixels( pixels, width, processAlpha );
    }

    /**
     * Creates a new PixelBuffer for the given image
     * @param image the image
     * @param processAlpha whether the pixels carry alpha values
     */
    public PixelBuffer( Image image, boolean processAlpha ) {
    	int width = image.getWidth();
    	int height = image.getHeight();
    	int[] pixels = new int[width * height];
    	// A scan length of width fills the array row by row.
    	image.getRGB( pixels, 0, width, 0, 0, width, height);
    	setPixels( pixels, width, processAlpha );
    }

    /**
     * @return the height of this PixelBuffer
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * @return the width of this PixelBuffer
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * @return the pixels
     */
    public int[] getPixels() {
        return this.pixels;
    }

    /**
     * Sets the pixels with the specified width.
     * The height will be automatically calculated
     * @param pixels the pixels
     * @param width the width of the buffer in pixels
     * @param processAlpha whether the pixels carry alpha values
     */
    public void setPixels(int[] pixels, int width, boolean processAlpha ) {
        this.pixels = pixels;
        this.width = width;
        // A trailing partial row is dropped. For example, 10 pixels at width 4 give a height of 2.
        // A width of 0 throws ArithmeticException.
        this.height = pixels.length / width;
        // Only records the flag.
        this.hasAlpha = processAlpha;
    }

    

}

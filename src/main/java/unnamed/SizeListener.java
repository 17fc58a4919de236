package unnamed;

/**
 * A listener for sizing events.
 */
public interface SizeListener {
    /**
     * Size changed event.
     * 
     * @param width
     * @param height
     */
    void sizeChanged(int width, int height);
}

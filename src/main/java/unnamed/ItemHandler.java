package unnamed;

/**
 * Callback that receives a single Item and returns nothing.
 */
public interface ItemHandler {
    void onItem(Item item);
}

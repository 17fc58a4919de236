/*
 * Callback that decides whether to accept an Item for a given int type.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(Item item, int type);
}

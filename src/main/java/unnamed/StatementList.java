/*
 * Response carrying a Vector of items that setItems stores and getItems returns.
 */
package unnamed;

import java.util.Vector;

public class StatementList extends Response {

    private Vector items;

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }
}

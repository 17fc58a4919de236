package unnamed;

import java.util.Vector;

public class ItemList extends Response {

    private Vector items;

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    /**
     * The kind is always ITEM_LIST. items stays null until set.
     */
    public final ServiceType getKind() {
        return ServiceType.ITEM_LIST;
    }
}

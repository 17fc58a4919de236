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
     * The kind is always Type02. items stays null until set.
     */
    public final ServiceType getKind() {
        return ServiceType.Type02;
    }
}

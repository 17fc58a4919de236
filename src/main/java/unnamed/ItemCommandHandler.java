package unnamed;

/**
 * Receives the commands of an item while that item has the focus.
 */
public interface ItemCommandHandler {
	void onCommand(AppCommand command, Item item);
}

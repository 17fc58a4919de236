package unnamed;

/**
 * <p>
 * Represents a form, which holds a list of items.
 * <p>
 * 
 */
public class FormBase extends BaseScreen {

	/**
	 * Creates a new, empty form.
	 * 
	 * @param title
	 *            The title of the form
	 */
	public FormBase(String title, Style c) {
		this(title, null, c);
	}

	/**
	 * Creates a new form including the given items
	 * 
	 * @param title
	 *            The title of the form
	 * @param items
	 *            The items this form contains
	 */
	public FormBase(String title, Item[] items, Style c) {
		super(title, c, true);
		if (items != null) {
			// Items passed here are added without setting their owner or listener, unlike addItem.
			for (int i = 0; i < items.length; i++) {
				Item item = items[i];
				this.itemList.add(item);
			}
		}
	}

	/**
	 * Appends the specified item to the end of this Form
	 * 
	 * @param item
	 *            The item added to the Form
	 * @return The index number of the added item
	 */	
	public int addItem(Item item) {
		return addItem(item, null );
	}
	
	/**
	 * Appends the specified item to the end of this Form
	 * 
	 * @param item
	 *            The item added to the Form
	 * @return The index number of the added item
	 */	
	public int addItem(Item item, Style c ) {
		item.owner = this;
		this.itemList.add(item);
		// A null listener keeps the item's current one. A given listener replaces it, and
		// hasOwnListener is cleared.
		if (c != null) {
			item.listener = c;
			item.hasOwnListener = false;
		}
		// The view is refreshed only while the form is showing.
		if (isShowing()) {
			updateView();
		}
		// The index is the item's position, which is the last one.
		return (this.itemList.size() - 1);
	}

	public int append(Item item, Style c) {
		return addItem(item, c);
	}

	/**
	 * Clears the contents of this Form
	 */
	public void clear() {
		this.itemList.clear();
		if (isShowing()) {
			updateView();
		}
	}

	@Override
	protected String getTypeName() {
		return "form";
	}
}

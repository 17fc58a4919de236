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
	public FormBase(String title, Style style) {
		this(title, null, style);
	}

	/**
	 * Creates a new form including the given items
	 * 
	 * @param title
	 *            The title of the form
	 * @param items
	 *            The items this form contains
	 */
	public FormBase(String title, Item[] items, Style style) {
		super(title, style, true);
		if (items != null) {
			// Items passed here are added without setting their owner or style, unlike addItem.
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
	public int addItem(Item item, Style style ) {
		item.owner = this;
		this.itemList.add(item);
		// A null style keeps the item's current one. A given style replaces it, and
		// hasOwnStyle is cleared.
		if (style != null) {
			item.formStyle = style;
			item.hasOwnStyle = false;
		}
		// The view is refreshed only while the form is showing.
		if (isShowing()) {
			updateView();
		}
		// The index is the item's position, which is the last one.
		return (this.itemList.size() - 1);
	}

	public int append(Item item, Style style) {
		return addItem(item, style);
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

package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list screen: its entries are ChoiceItems in one ChoiceGroup. In an implicit list FIRE on an
 * entry selects it and sends the select command to the list's ScreenCommandHandler.
 */
public class ListScreen extends BaseScreen {
	public static final AppCommand SELECT_COMMAND = StyleSheet.selectCommand;
	public static final AppCommand SELECT = SELECT_COMMAND;
	public static final AppCommand okCommand = StyleSheet.DEFAULT_COMMAND;

	/** The group showing the entries (container and choiceGroup are the same). */
	protected ChoiceGroup container;
	protected ChoiceGroup choiceGroup;
	public int listType;
	protected int menuType;
	protected int itemWidth, itemHeight, boundsWidth, boundsHeight, originX, originY;
	private Style entryStyle;
	private AppCommand selectCommand = SELECT_COMMAND;

	public ListScreen(String title, int listType, Style style) {
		this(title, listType, (ChoiceItem[]) null, style);
	}

	/** Calls no overridable method: FilteredList sets its fields after this. */
	public ListScreen(String title, int listType, ChoiceItem[] items, Style style) {
		super(title, style, true);
		this.listType = listType;
		this.menuType = listType;
		this.entryStyle = style;
		choiceGroup = new ChoiceGroup(null, listType, items, style, listType == Choice.IMPLICIT);
		container = choiceGroup;
		choiceGroup.owner = this;
		itemList.add(choiceGroup);
		if (listType == Choice.IMPLICIT) {
			addCanvasCommand(SELECT_COMMAND);
		}
	}

	public int append(String text, Image image) {
		return addItem(new ChoiceItem(text, image, listType, entryStyle));
	}

	public int addItem(String text, Image image, Style style) {
		return addItem(new ChoiceItem(text, image, listType, style));
	}

	public int appendEntry(String text, Image image, Style style) {
		return addItem(text, image, style);
	}

	public int addItem(ChoiceItem item) {
		return choiceGroup.append(item);
	}

	public ChoiceItem getItem(int index) {
		return choiceGroup.getChoice(index);
	}

	public ChoiceItem getItemAt(int index) {
		return getItem(index);
	}

	public String getString(int index) {
		return getItem(index).getText();
	}

	public int getItemCount() {
		return choiceGroup.items.size();
	}

	public int getSelectedIndex() {
		return choiceGroup.getSelectedIndex();
	}

	public int getSelectedOption() {
		return getSelectedIndex();
	}

	/** Moves the focus to the given entry. */
	public void focus(Item item) {
		int index = container.indexOf(item);
		if (index != -1) {
			container.focusElement(index, item, 0, true);
		}
	}

	/** Sets the command an implicit list sends when an entry is chosen. */
	public void setSelectCommand(AppCommand cmd) {
		removeCanvasCommand(selectCommand);
		selectCommand = cmd;
		choiceGroup.setActionCommand(cmd);
		addCanvasCommand(cmd);
	}

	public void setProperties(Style style) {
		entryStyle = style;
	}

	protected void onShown() {
		refresh();
		super.onShown();
	}

	/** Fills the list before it is shown. */
	public void refresh() {
		repaintAll();
	}

	/** Called when the list is hidden. */
	public void hide() {
	}

	protected void onHidden() {
		hide();
		super.onHidden();
	}

	protected boolean handleKeyPress(int keyCode, int gameAction) {
		// An exclusive or implicit list has one chosen entry: the one FIRE is pressed on.
		if (gameAction == Canvas.FIRE && listType != Choice.MULTIPLE && container.focusedItem != null) {
			for (int i = 0; i < getItemCount(); i++) {
				ChoiceItem entry = getItem(i);
				if (entry != container.focusedItem) {
					entry.setSelected(false);
				}
			}
		}
		return super.handleKeyPress(keyCode, gameAction);
	}

	/** A soft-key command: the select command chooses the focused entry as FIRE does. */
	public boolean handleCommand(AppCommand cmd) {
		if (cmd == selectCommand && listType == Choice.IMPLICIT) {
			return handleKeyPress(0, Canvas.FIRE);
		}
		return dispatch(cmd);
	}

	/** Hands a command to the list's listener. */
	public boolean dispatch(AppCommand cmd) {
		if (processEvent(cmd)) {
			return true;
		}
		return super.handleCommand(cmd);
	}

	protected boolean processEvent(AppCommand cmd) {
		return false;
	}

	public void updateRegion(long time, ClipRegion clip) {
		container.update(time, clip);
	}

	public void update(long time, ClipRegion clip) {
		updateRegion(time, clip);
	}

	protected void updateItem(ObjectList store, Item item) {
	}

	public void setBounds(int x, int y, int width, int height) {
		boundsWidth = width;
		boundsHeight = height;
		layout(x, y, width, height, container);
	}

	protected void layout(int x, int y, int width, int height, Container parent) {
		itemWidth = width;
		itemHeight = height;
	}

	public void sizeChanged(int width, int height) {
		setBounds(0, 0, width, height);
	}

	protected void paint(Graphics g) {
		super.paint(g);
		paintContent(g);
	}

	/** Paints on top of the entries. */
	protected void paintContent(Graphics g) {
	}

	public void refreshIndex(int index) {
		repaintAll();
	}

	public void selectComponent(Item item, boolean select) {
		selectItemAt(container.indexOf(item), item, select);
	}

	public boolean isSimpleMode() {
		return false;
	}

	/** Focuses the entry at index in the shown entries. */
	public void selectItemAt(int index, Item item, boolean select) {
		if (item != null && container.indexOf(item) != -1) {
			index = container.indexOf(item);
		}
		if (index >= 0 && index < container.items.size()) {
			container.focusElement(index, container.getElement(index), 0, true);
		}
	}
}

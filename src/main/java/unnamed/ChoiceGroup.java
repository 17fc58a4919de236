package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/**
 * A group of selectable elements intended to be placed within a form. Each
 * element has a string and an optional image, which may be <code>null</code>.
 * Elements are indexed from zero.
 * <p>
 * Accepted types are 1 (exclusive), 2 (multiple), 4 and 3, the latter only
 * together with fixed selection.
 * </p>
 */
public class ChoiceGroup extends Container implements ItemCommandHandler {
    /**
     * In multiple mode each element carries Mark or Unmark, swapped as its state changes.
     */
    public static final AppCommand MARK_COMMAND = new AppCommand("Mark", Command.ITEM, 9);

    public static final AppCommand UNMARK_COMMAND = new AppCommand(
            "Unmark", Command.ITEM, 10);

    /**
     * The selected index, or -1 if nothing is selected. This is used only in
     * case of <b>not</b> multiSelect.
     */
    private int selectedIndex;

    /**
     * Whether several elements may be selected at once (type 2).
     */
    private boolean multiSelect;

    /**
     * The type of the choice group.
     */
    protected int choiceType;

    /**
     * Indicates whether changing the selection also dispatches the select
     * command.
     */
    private boolean fixedSelect;

    /**
     * Command dispatched in fixed selection mode; the default select command
     * is used if <code>null</code>.
     */
    private AppCommand actionCommand;

    /**
     * Receives the commands this group does not handle itself.
     */
    private ItemCommandHandler listener;

    /**
     * Set when a pointer press selected an element; checked on release.
     */
    private boolean pendingCheck;

    /**
     * Creates a new, empty <code>ChoiceGroup</code>, specifying its title and
     * the type of the list.
     * 
     * @param label
     *            the item's label
     * @param choiceType
     *            ChoiceGroup type
     */
    public ChoiceGroup(String label, int choiceType, Style style) {
        // Delegates with no elements and fixed selection off, so type 3 is always rejected here.
        this(label, choiceType, new String[0], null, style, false);
    }

    /**
     * Creates a new <code>ChoiceGroup</code> with a set of initial elements.
     * Each <code>stringElements[i]</code> will be used as the string part of
     * the element and <code>imageElements[i]</code> as its image. The image
     * array itself can be <code>null</code>.
     * 
     * @param label
     *            the item's label
     * @param choiceType
     *            ChoiceGroup type
     * @param stringElements
     *            array used for the strings
     * @param imageElements
     *            array used for the Images, or <code>null</code>
     * @throws IllegalArgumentException
     *             if <code>choiceType</code> is invalid
     * @throws NullPointerException
     *             if <code>stringElements</code> is <code>null</code>
     */
    public ChoiceGroup(String label, int choiceType, String[] stringElements,
            Image[] imageElements, Style style, boolean fixedSelect) {
        // imageElements, when given, must be at least as long as stringElements.
        this(label, choiceType,
                createItems(stringElements, imageElements, choiceType, style),
                style, fixedSelect);
    }

    public ChoiceGroup(String label, int choiceType, ChoiceItem[] items,
            Style style, boolean fixedSelect) {
        super(label, false, style, -1);
        // Types 1 and 4 need no extra state, and type 2 turns on multiple selection. Type 3 is
        // accepted only with fixedSelect; anything else throws IllegalArgumentException.
        if (choiceType != Choice.EXCLUSIVE
                && choiceType != Choice.POPUP) {
            if (choiceType == Choice.MULTIPLE) {
                multiSelect = true;
            } else if (choiceType == Choice.IMPLICIT && fixedSelect) {
                this.fixedSelect = true;
                // In fixed mode the focused element counts as selected, so the group keeps focus.
                setKeepFocus(true);
            } else {
                throw new IllegalArgumentException();
            }
        }

        // Must be set before appending, because append reads choiceType and multiSelect.
        this.choiceType = choiceType;

        // A null items array gives an empty group.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                append(items[i]);
            }
        }
    }

    protected static ChoiceItem[] createItems(String[] stringElements,
            Image[] imageElements, int choiceType, Style style) {
        // Each element is built with the group's type and the shared style.
        ChoiceItem[] items = new ChoiceItem[stringElements.length];
        for (int i = 0; i < stringElements.length; i++) {
            Image image = null;
            if (imageElements != null) {
                image = imageElements[i];
            }
            items[i] = new ChoiceItem(stringElements[i], image, choiceType,
                    style);
        }
        return items;
    }

    /**
     * Gets the <code>ChoiceItem</code> located at <code>elementNum</code>.
     * 
     * @param elementNum
     *            the number of the <code>ChoiceItem</code> requested
     * @return the internal <code>ChoiceItem</code> designated by
     *         <code>elementNum</code>
     */
    public ChoiceItem getChoice(int elementNum) {
        return (ChoiceItem) super.items.elementAt(elementNum);
    }

    /**
     * Appends an element to the <code>ChoiceGroup</code>. The
     * <code>image</code> parameter is allowed to be <code>null</code>.
     * 
     * @param text
     *            the element's string
     * @param image
     *            the element's image (or <code>null</code>)
     * @return the index of the appended element
     */
    public int append(final String text, Image image) {
        return append(text, image, null);
    }

    public int append(String text, Image image, Style style) {
        return append(new ChoiceItem(text, image, choiceType, style),
                style);
    }

    public int append(ChoiceItem item) {
        return append(item, null);
    }

    public int append(ChoiceItem item, Style style) {
        addElement(item);
        // A given style replaces the inherited one for this element only.
        if (style != null) {
            item.entryStyle = style;
            item.inheritStyle = false;
        }

        // The new element is last, so its index is size - 1.
        int idx = super.items.size() - 1;

        // Select new item if appended already as selected
        if (choiceType == Choice.EXCLUSIVE && item.selected) {
            if (selectedIndex != -1)
                ((ChoiceItem) getElement(selectedIndex))
                        .setSelected(false);
            selectedIndex = idx;
        }

        // Mark selected if multiSelection is enabled
        if (multiSelect) {
            setItemSelected(item, item.selected);
            item.applyStyle(this);
        }
        return idx;
    }

    /**
     * Resets the contents of the <code>ChoiceGroup</code>
     */
    public void reset() {
        // Cleared so that no index points into the emptied store.
        selectedIndex = -1;
        super.reset();
    }

    /**
     * Returns the index of the selected element.
     * 
     * @return the selected index, the focused index in fixed selection mode,
     *         or -1 for multiple selection or an empty group
     */
    public int getSelectedIndex() {
        // Multiple selection has no single index. In fixed mode the focused element takes
        // precedence over selectedIndex.
        if (multiSelect || super.items.size() == 0)
            return -1;
        if (fixedSelect && super.focusedIndex != -1)
            return super.focusedIndex;
        return selectedIndex;
    }

    /**
     * Places the ChoiceGroup selection state into the array selectedArray and
     * returns the number selected.
     * 
     * @param selectedArray
     *            an array into which the selection state is placed
     * @return the number of true values in selectedArray
     */
    public int fillSelection(boolean[] selectedArray) {
        // selectedArray must have at least as many entries as there are elements.
        ChoiceItem[] itemsArray = (ChoiceItem[]) super.items.toArray(new ChoiceItem[super.items.size()]);
        int selectedCount = 0;
        for (int i = 0; i < itemsArray.length; i++) {
            // An element counts as selected if its own flag is set, if it has focus in fixed mode,
            // or if it is selectedIndex in single mode. For example, selectedIndex 2 plus a
            // flagged element 4 gives a count of 2.
            if (!itemsArray[i].selected && !(fixedSelect && i == super.focusedIndex)
                    && (multiSelect || i != selectedIndex)) {
                selectedArray[i] = false;
            } else {
                selectedArray[i] = true;
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * Sets whether an element appears selected within the
     * <code>ChoiceGroup</code>.
     * <p>
     * For a multiple choice group, the select state of the element is changed
     * and other elements' states are not changed.
     * </p>
     * <p>
     * Otherwise, if <code>selectedParam==true</code>, the selection state of
     * the previously selected element (if any) is cleared and the element is
     * selected; if <code>selectedParam==false</code>, nothing happens.
     * </p>
     * 
     * @param elementNum
     *            the index of the element to be set
     * 
     * @param selectedParam
     *            <code>true</code> to set the element selected,
     *            <code>false</code> to clear the selection
     */
    public void setSelectedIndex(int elementNum, boolean selectedParam) {
        if (multiSelect) {
            setItemSelected((ChoiceItem) super.items.elementAt(elementNum),
                    selectedParam);
        } else {
            // Outside multiple mode a false value has no effect, so one element stays selected.
            if (!selectedParam) {
                return;
            }
            if (selectedIndex != -1)
                ((ChoiceItem) super.items.elementAt(selectedIndex))
                        .setSelected(false);
            // With -1 the previous element is only unselected.
            if (elementNum != -1) {
                selectedIndex = elementNum;
                ChoiceItem item = (ChoiceItem) super.items.elementAt(elementNum);
                item.setSelected(true);
                // If the group is attached but not shown, focus is applied later through
                // pendingFocus.
                if (attached) {
                    if (isShown()) {
                        focusElement(elementNum, item, 0, true);
                    } else {
                        setKeepFocus(true);
                        pendingFocus = elementNum;
                    }
                }
            }
        }

        // Only a visible group is invalidated and repainted; content is updated either way.
        if (isShown()) {
            setValid(false);
            repaint();
        }
        updateContent(null);
    }

    /**
     * Sets the selection state from the array selectedArray.
     * <p>
     * If the <code>ChoiceGroup</code> is not a multiple choice group, the
     * first element whose entry is <code>true</code> is selected, or the first
     * element if there is none.
     * </p>
     * <p>
     * If the <code>ChoiceGroup</code> allows multiple selection, all elements
     * take their states from the corresponding entries of
     * <code>selectedArray</code>.
     * </p>
     * 
     * @param selectedArray
     *            an array with the set of selected elements
     */
    public void setSelectedFlags(boolean[] selectedArray) {
        // A null or empty array leaves the selection unchanged.
        if (selectedArray == null || selectedArray.length == 0) {
            return;
        }
        if (!multiSelect) {
            // Falls back to the first element when no entry is true.
            int nextSelectedIdx = 0;
            for (int i = 0; i < selectedArray.length; i++) {
                if (selectedArray[i]) {
                    nextSelectedIdx = i;
                    break;
                }
            }

            if (nextSelectedIdx >= super.items.size()) {
                nextSelectedIdx = 0;
            }
            setSelectedIndex(nextSelectedIdx, true);
        } else {
            ChoiceItem[] entries = (ChoiceItem[]) super.items.toArray(new ChoiceItem[super.items
                    .size()]);
            // Here selectedArray needs an entry for every element.
            for (int i = 0; i < entries.length; i++) {
                setItemSelected(entries[i], selectedArray[i]);
            }
        }
        if (isShown()) {
            setValid(false);
            repaint();
        }
        updateContent(null);
    }

    /**
     * Get name to display in a Form window.
     * 
     * @return string "choicegroup"
     */
    protected String getTypeName() {
        return "choicegroup";
    }

    /**
     * FIRE activates the focused element; the number keys 1 to 9 select the
     * corresponding element.
     */
    protected boolean handleKey(int keyCode, int gameAction) {
        // An empty group leaves all keys to the superclass.
        if (super.items.size() == 0) {
            return super.handleKey(keyCode, gameAction);
        }

        final boolean fire = gameAction == Canvas.FIRE;
        int result = 0;

        boolean ret = super.handleKey(keyCode, gameAction);

        // This group's own handling runs only for keys the superclass did not consume.
        if (!ret) {
            Item current = (ChoiceItem) this.focusedItem;

            if (fire && current != null) {
                current.activate();
                return true;
            }

            // Number keys 1 to 9 map to indices 0 to 8. For example, key 3 selects element 2 if it
            // exists and is visible.
            if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
                result = keyCode - Canvas.KEY_NUM1;
                if (result < super.items.size()
                        && getChoice(result).visibility != 0) {
                    setSelectedIndex(result, true);
                    // Fixed mode dispatches the action command, or SELECT_COMMAND when none is
                    // set, instead of reporting a state change.
                    if (fixedSelect) {
                        BaseScreen screen = getScreen();
                        if (screen != null) {
                            screen.dispatch(actionCommand != null ? actionCommand
                                    : ListScreen.SELECT_COMMAND);
                        }
                    } else {
                        fireStateChanged();
                    }
                    activate();
                    ret = true;
                }
            }
        }

        return ret;
    }

    /**
     * Marks or unmarks an element. In multiple selection mode the element's
     * Mark and Unmark commands are swapped accordingly.
     * 
     * @param elem
     *            element to mark as selected or unselected
     * @param state
     *            if <code>true</code> marks as selected, otherwise unselects
     *            element
     */
    protected void setItemSelected(ChoiceItem elem, boolean state) {
        elem.setSelected(state);
        if (multiSelect) {
            // The command offered is always the opposite of the current state.
            if (state) {
                elem.removeCommand(MARK_COMMAND);
                elem.setSelectCommand(UNMARK_COMMAND);
            } else {
                elem.removeCommand(UNMARK_COMMAND);
                elem.setSelectCommand(MARK_COMMAND);
            }
        }
    }

    /**
     * On FIRE, toggles or selects the focused element.
     * 
     * @return handled value
     */
    protected boolean handleAction(int keyCode, int gameAction) {
        final boolean fire = gameAction == Canvas.FIRE;
        if (fire) {
            ChoiceItem current = (ChoiceItem) this.focusedItem;
            boolean dispatched = false;
            if (current != null) {
                // Multiple mode toggles the element. Single mode acts only when focus differs from
                // the current selection.
                if (multiSelect) {
                    setItemSelected(current, !current.selected);
                    dispatched = true;
                } else if (selectedIndex != super.focusedIndex) {
                    setSelectedIndex(super.focusedIndex, true);
                    dispatched = true;
                }

                // Type 3 never reports state changes.
                if (dispatched && choiceType != Choice.IMPLICIT) {
                    fireStateChanged();
                }

                // In fixed mode, only an element with an action dispatches the command.
                if (current.hasAction) {
                    current.performAction();
                    if (fixedSelect) {
                        BaseScreen screen = getScreen();
                        if (screen != null) {
                            screen.dispatch(actionCommand != null ? actionCommand
                                    : ListScreen.SELECT_COMMAND);
                            dispatched = true;
                        }
                    }
                }
            }
            return dispatched;
        }
        // Keys other than FIRE go to the superclass.
        return super.handleAction(keyCode, gameAction);

    }

    /**
     * Handles a pointer press; a press on an element is remembered so that the
     * release can act on it.
     */
    protected boolean handlePointer(int relX, int relY) {
        int oldIndex = super.focusedIndex;
        boolean handled = super.handlePointer(relX, relY);

        // Coordinates relative to the group, with the scroller width removed when there is one.
        int groupY = relY - offsetY;
        int groupX = relX - offsetX;
        Scroller bar = scroller;
        if (bar != null) {
            groupX -= bar.getWidth();
        }

        // A press that only moved focus while a scroller is present and not dragging is not
        // treated as a selection.
        if ((handled || hitTest(groupX, groupY, focusedItem))
                && !(oldIndex != super.focusedIndex && bar != null && !bar.dragging)) {
            pendingCheck = true;
            // pendingCheck tells the release handler to complete this press.
            handled |= handleKey(0, Canvas.FIRE);
        }
        return handled;
    }

    /**
     * Completes a press remembered by handlePointer, passing the release to
     * the scroller or triggering the element under the pointer.
     */
    protected boolean handlePointerReleased(int relX, int relY) {
        // A drag of more than 20 pixels vertically is a scroll, not a selection.
        if (dragStarted
                && Math.abs(getPointerY() - pressedY) > 20) {
            return super.handlePointerReleased(relX, relY);
        }

        if (pendingCheck) {
            // Cleared first so each press is completed at most once.
            pendingCheck = false;
            boolean ret = handleReleaseAt(relX, relY);
            if (!ret) {
                Scroller bar = scroller;
                if (bar != null) {
                    if (bar.pointerReleased(relX, relY
                            - scrollY)) {
                        ret = true;
                    }
                }
                // Falls back to FIRE when the release lands on the focused element.
                if (!ret
                        && hitTest(relX
                                - offsetX
                                - (bar != null ? bar.getWidth() : 0),
                                relY - scrollY
                                        - offsetY,
                                this.focusedItem)) {
                    ret = handleAction(0, Canvas.FIRE);
                }
            }
            if (ret)
                return true;
        }

        return super.handlePointerReleased(relX, relY);
    }

    protected void setActionCommand(AppCommand command) {
        this.actionCommand = command;
    }

    /**
     * Sets the command used for selecting an element and makes this group
     * the listener for its commands.
     * 
     * @param selectCommand
     *            the command to be used for selecting an element
     */
    public void setSelectCommand(AppCommand selectCommand) {
        // The previous select command is removed so that only one is offered.
        if (choiceType == Choice.MULTIPLE) {
            removeCommand(MARK_COMMAND);
        } else {
            removeCommand(ListScreen.SELECT_COMMAND);
            if (actionCommand != null) {
                removeCommand(actionCommand);
            }
        }
        addCommand(selectCommand);
        actionCommand = selectCommand;
        this.defaultCommand = selectCommand;
        // Commands for this group return to handleCommand via onCommand.
        commandListener = this;
    }

    /**
     * Adds the select command for exclusive choice groups without a
     * scroller while the group has the focus.
     */
    public void setFocus(Style style, boolean down) {
        super.setFocus(style, down);
        // Only exclusive groups (type 1) without a scroller get the select command.
        if (choiceType != Choice.MULTIPLE
                && choiceType == Choice.EXCLUSIVE
                && scroller == null) {
            setSelectCommand(ListScreen.SELECT_COMMAND);
        }
        commandListener = this;
        registerStyle(style, true);
    }

    public void onCommand(AppCommand cmd, Item item) {
        // Commands coming from unrelated items are ignored.
        if (item == this
                || super.items.contains(item)) {
            handleCommand(cmd);
        }
    }

    /**
     * Handle action-related commands.
     * 
     * @return handled value
     */
    protected boolean handleCommand(AppCommand cmd) {
        if (cmd == ListScreen.SELECT_COMMAND || cmd == MARK_COMMAND || cmd == actionCommand) {
            if (super.focusedIndex != -1) {
                setSelectedIndex(super.focusedIndex, true);
                if (choiceType != Choice.IMPLICIT)
                    fireStateChanged();
                // In fixed mode this returns false after selecting, reporting the command as
                // unhandled.
                return !fixedSelect;
            }
        } else if (cmd == UNMARK_COMMAND) {
            if (super.focusedIndex != -1) {
                setSelectedIndex(super.focusedIndex, false);
                if (choiceType != Choice.IMPLICIT)
                    fireStateChanged();
                return true;
            }
        } else if (listener != null && listener != this) {
            // Other commands go to the listener, except when it is this group, which would call
            // back into itself without end.
            listener.onCommand(cmd, this);
            return true;
        }
        return super.handleCommand(cmd);
    }

    public void setListener(ItemCommandHandler l) {
        listener = l;
    }

    public void setItemStore(ObjectList itemStore) {
        // The old index would otherwise point into the replaced store.
        selectedIndex = -1;
        super.setItemStore(itemStore);
    }
}

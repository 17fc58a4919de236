/*
 * A selection list screen whose visible entries are narrowed by text typed into an embedded filter
 * field. Every entry is kept in the private items list, and container holds only the entries that
 * currently match. Calling onItem with the filter field rebuilds the container's store whenever
 * the text differs from lastFilter. Key events other than FIRE go to the filter field first and
 * reach the list only if the field does not consume them. Public indices always refer to the full
 * list, and selectItemAt translates them to visible positions. The mutators call onItem while the
 * screen is shown, so the visible list follows each change.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A Selection List that can be filtered as the user enters
 * text into a filter field.
 */
public class FilteredList extends ListScreen implements ItemHandler {

    /**
     * Set from style property 243. A value of 0 puts the filter field above the list, and any
     * other value puts it to the right.
     */
    protected int columns = 1;
    /**
     * A value of 0 keeps labels that start with the filter text. Any other value keeps labels that
     * contain it anywhere. Both comparisons are case-insensitive.
     */
    protected int filterMode = 0;
    protected final FilterField filterField = new FilterField(null, "", 30, 0);    //The text field holding the filter

    /**
     * items holds every item, unfiltered; container holds only the current matches. Indices
     * passed to public methods refer to items.
     */
    private final ObjectList items;
    /**
     * Compared in onItem to skip refiltering when the text is unchanged. addItem sets it to null
     * to force the next pass.
     */
    private String lastFilter;		//Last applied filter text
    /**
     * Holds the result of adjustWidth from layout. After a key press, a different result means the
     * bounds must be recomputed.
     */
    private int filterOffset;	//Space taken by the filter field


    public FilteredList(String label, int type) {
        this(label, type, (ChoiceItem[])null, (Style)null);
    }

    public FilteredList(String label, int type, Style style) {
        this(label, type, (ChoiceItem[])null, style);
    }

    public FilteredList(String label, int type, String[] items, Image[] images, Style style) {
        this(label, type, ChoiceGroup.createItems(items, images, type, style), style);
    }

    /**
     * The base constructor builds the container first. Its items are then copied, so the full list
     * starts with the same entries as the visible one.
     */
    public FilteredList(String label, int type, ChoiceItem[] items, Style style) {
        super(label, type, items, style);
        filterField.formHandler = this;
        setItemHandler(this);
        this.items = new ObjectList();
        this.items.copyFrom(container.items);
    }

    protected boolean handleKeyPress(int keyCode, int gameAction) {
        boolean result = false;
        // FIRE bypasses the filter field; the list gets it directly.
        if(gameAction != Canvas.FIRE) {
            result = filterField.processKeyPress(keyCode, gameAction);

            //The filter field may have changed size, resetting bounds
            if(result && filterField.adjustWidth(itemHeight, itemHeight, (itemWidth+filterOffset)) != filterOffset) {
                setBounds(0, 0, boundsWidth, boundsHeight);
            }
        }
        // Keys the filter field did not consume, along with every FIRE, fall through to normal
        // list navigation.
        if(!result) {
            result = super.handleKeyPress(keyCode, gameAction);
        }
        return result;
    }

    /**
     * Uses the same routing as handleKeyPress, but without the resize check.
     */
    protected boolean handleKeyRelease(int keyCode, int gameAction) {
        boolean result = false;
        if(gameAction != Canvas.FIRE) {
            result = filterField.processKeyRelease(keyCode, gameAction);
        }
        if(!result) {
            result = super.handleKeyRelease(keyCode, gameAction);
        }
        return result;
    }

    protected boolean handleKeyRepeat(int keyCode, int gameAction) {
        boolean result = false;
        if(gameAction != Canvas.FIRE) {
            result = filterField.processKeyRepeat(keyCode, gameAction);
        }
        if(!result) {
            result = super.handleKeyRepeat(keyCode, gameAction);
        }
        return result;
    }

    public void updateRegion(long currentTime, ClipRegion updateRegion) {
        super.updateRegion(currentTime, updateRegion);
        filterField.updateRegion(currentTime, updateRegion);
    }

    /**
     * Gives the parent store to whichever of the filter field and the container is not the item
     * being updated, then runs the base update.
     */
    protected void updateItem(ObjectList parent, Item item) {
        if(item!=filterField)
            filterField.setItemStore(parent);
        else
            container.setItemStore(parent);
        super.updateItem(parent, item);
    }

    /**
     * Takes the field's size out of itemWidth before the base layout runs. For example, if
     * itemWidth is 200 and adjustWidth returns 40, the list gets 160. With non-zero columns, the
     * field is then placed at x+160.
     */
    protected void layout(int x, int y, int width, int height, Container parent) {
        filterOffset=filterField.adjustWidth(itemHeight, itemHeight, (itemWidth/2));
        itemWidth -= filterOffset;
        container.setWidth(itemWidth);

        filterField.x = x;
        // With columns 0 the field sits above the list and moves the list origin down by its size.
        // Otherwise it is placed beside the list, at originY and x+itemWidth.
        if(columns==0) {
            filterField.y = originY;
            originY += filterOffset;
        } else {
            filterField.x = x+itemWidth;
            filterField.y = originY;
        }

        super.layout(x, y, width, height, parent);
    }

    /**
     * The field is prepared and styled before onItem, so the visible list reflects its current
     * text before the base refresh repaints.
     */
    public void refresh() {
        filterField.prepare();
        if(!filterField.initialized) {
            filterField.setFocused(false);
            filterField.applyStyle(filterField.getStyle(), 0);
        }
        onItem(filterField);
        super.refresh();
    }

    public void hide() {
        filterField.release();
        super.hide();
    }

    public Item getFilterField() {
        return filterField;
    }

    /**
     * The filter field is painted first, and the list content is painted after it.
     */
    protected void paintContent(Graphics g) {
        Item item = filterField;
        item.paint(item.x, item.y, originX, originX+itemHeight, g);
        super.paintContent(g);
    }

    /**
     * Multiple-choice items are registered with the shared choice group so marks stay in sync. The
     * returned index is the position in the full list, not in the filtered view.
     */
    public int addItem(ChoiceItem item) {
        if(menuType==Choice.MULTIPLE) {
            super.choiceGroup.setItemSelected(item, item.selected);
            item.setGroup(this.choiceGroup);
        }
        items.add(item);
        lastFilter=null;
        if(isShown()) {
            onItem(filterField);
        }
        return items.size()-1;
    }

    /**
     * The index is into the full list, so it can name an item the filter currently hides.
     */
    public ChoiceItem getItem(int index) {
        return (ChoiceItem)items.get(index);
    }


    /**
     * Reads exactly flags.length items, so flags must not be longer than getItemCount(). Returns the
     * number selected.
     */
    public int getSelectedFlags(boolean[] flags) {
        int selected = 0;
        for(int i=0; i<flags.length; ++i) {
            boolean selectionStatus = ((ChoiceItem)items.get(i)).selected;
            flags[i] = selectionStatus;
            if(selectionStatus) ++selected;
        }

        return selected;
    }


    /**
     * A length mismatch counts as different. For example, 3 flags against 4 items returns true
     * without comparing any values.
     */
    public boolean isSelectionDifferent(boolean[] flags) {
        if(items.size()!=flags.length) return true;
        for(int i=0; i<flags.length; ++i) {
            if(flags[i]!=((ChoiceItem)items.get(i)).selected) return true;
        }
        return false;
    }

    /**
     * For a shown implicit list, returns the focused item's position in the full list. Otherwise
     * returns the first selected entry, stopping at the first null slot. Returns -1 when nothing
     * is found.
     */
    public int getSelectedIndex() {
        if(menuType==Choice.IMPLICIT && isShown()) {
            Item focused = container.getFocusedItem();
            if(focused != null) {
                return this.items.indexOf(focused);
            }
        }

        Object[] items = this.items.toArray();
        for(int i=0; i<items.length; ++i) {
            if(items[i]==null) {
                break;
            } else if(((ChoiceItem)items[i]).selected) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Each flag at position i applies to the full-list item at position i, whether or not the
     * filter shows it.
     */
    public void setSelectedFlags(boolean[] flags) {
        for(int i=0; i<flags.length; ++i) {
            boolean selectionStatus = flags[i];
            ChoiceItem item =  (ChoiceItem)items.get(i);

            item.setSelected(selectionStatus);
            // Menu type 2 also swaps the mark commands to follow the new state.
            if(menuType==Choice.MULTIPLE) {
                if(selectionStatus) {
                    item.removeMarkCommand(ChoiceGroup.MARK_COMMAND);
                    item.addMarkCommand(ChoiceGroup.UNMARK_COMMAND);
                } else {
                    item.removeMarkCommand(ChoiceGroup.UNMARK_COMMAND);
                    item.addMarkCommand(ChoiceGroup.MARK_COMMAND);
                }
            }
        }

        if(isShown())
            onItem(filterField);
    }


    /**
     * Multiple-choice lists toggle only the given item and swap its mark command. Other list types
     * clear the current selection before selecting the new item, so at most one stays selected.
     * For those types, status false returns without any change or refresh.
     */
    public void setItemSelected(int index, boolean status) {
        if(menuType==Choice.MULTIPLE) {
            ChoiceItem item = (ChoiceItem)items.get(index);
            item.setSelected(status);
            if(status) {
                item.removeMarkCommand(ChoiceGroup.MARK_COMMAND);
                item.addMarkCommand(ChoiceGroup.UNMARK_COMMAND);
            } else {
                item.removeMarkCommand(ChoiceGroup.UNMARK_COMMAND);
                item.addMarkCommand(ChoiceGroup.MARK_COMMAND);
            }
        } else if(status) {
            int selected = getSelectedIndex();
            if(selected!=-1)
                ((ChoiceItem)items.get(selected)).setSelected(false);
            ((ChoiceItem)items.get(index)).setSelected(true);
        } else {
            return;
        }

        if(isShown()) {
            if(menuType==Choice.IMPLICIT)
                refreshIndex(index);
            onItem(filterField);
        }
    }

    /**
     * An index of -1 passes a null item, which clears the selection in the base class.
     */
    public void selectItem(int index, boolean select) {
        Item item = (index == -1) ? null : (Item)items.get(index);
        selectItemAt(index, item, select);
    }

    /**
     * Items that are not in the full list are handed to the base class unchanged.
     */
    public void selectComponent(Item item, boolean select) {
        int index = -1;
        if(item != null) {
            index = items.indexOf(item);
            if(index == -1) {
                super.selectComponent(item, select);
                return;
            }
        }

        selectItemAt(index, item, select);
    }

    public void selectItemAt(int index, Item item, boolean selectInFilteredList) {
        if(isSimpleMode()) {
            super.selectItemAt(index, item, selectInFilteredList);
            return;
        }

        // When only a full-list index is given, the item is resolved from the full list so its
        // visible position can be found.
        if(index!=-1 && item==null)
            item = (Item)items.get(index);
        if(item != null) {
            // The item is looked up in the visible list. If the filter hides it, the base class
            // receives index -1. If it is visible, it is focused at its visible position.
            int itemIndex=container.indexOf(item);
            if(itemIndex==-1) {
                //The item is not on the visible list
                super.selectItemAt(itemIndex, item, selectInFilteredList);
            } else {
                super.selectItemAt(itemIndex, item, selectInFilteredList);
            }
        } else {
            super.selectItemAt(index, item, selectInFilteredList);
        }
    }

    /**
     * Counts every item, including those the filter currently hides.
     */
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * The filter field gets the first chance at each command, and the list acts only on commands
     * the field declines.
     */
    protected boolean processEvent(AppCommand command) {
        if(filterField.handleCommand(command) == true) return true;
        return super.processEvent(command);
    }

    /**
     * Filtering and resizing happen only once the screen is laid out (itemHeight is non-zero) and
     * shown. Otherwise the text is stored, and refresh applies it later.
     */
    public void setFilterText(String text) {
        filterField.setText(text);
        if(itemHeight!=0 && isShown()) {
            if(filterField.adjustWidth(itemHeight, itemHeight, itemWidth+filterOffset) != filterOffset) {
                setBounds(0, 0, boundsWidth, boundsHeight);
            }
            onItem(filterField);
        }
    }

    public String getFilterText() {
        return filterField.getText();
    }

    /**
     * The style is always stored, but it is applied immediately only while the list is shown.
     */
    public void setFilterStyle(Style style) {
        filterField.style = style;
        if(isShown())
            filterField.applyStyle(style, 0);
    }

    /**
     * lowerFilterString must already be lower-case. For example, with filter "ap", the label
     * "Grape" fails in mode 0 but matches in substring mode.
     */
    protected boolean matchesFilter(String lowerFilterString, ChoiceItem item, boolean isSelected) {
        //Selected items always match when requested
        if(isSelected && item.selected) return true;

        if(filterMode == 0) {
            return (item.getLabel().toLowerCase()).startsWith(lowerFilterString);
        } else {
            return (item.getLabel().toLowerCase()).indexOf(lowerFilterString) != -1;
        }
    }

    public void onItem(Item source) {
        if(source == filterField) {
            String value = filterField.getText();
            //Already filtered
            if(value == lastFilter || (value != null && value.equals(lastFilter)))
                return;

            lastFilter=value;

            Object[] items = this.items.toArray();
            ObjectList newItems = new ObjectList(items.length);
            ChoiceItem item = null;
            // In exclusive lists, the selected entry always passes the filter so the current
            // choice stays visible.
            boolean flagged = menuType==Choice.EXCLUSIVE;
            Item focused = container.focusedItem;
            // Tracks the visible index of the previously focused item, or -1 if the filter hides
            // it.
            int selected=-1;
            int length=0;

            // Empty text shows every entry and focuses the selected one, falling back to it when
            // nothing had focus.
            if(value.length()!=0) {
                value = value.toLowerCase();
                for(int i=0; i<items.length; ++i) {
                    if(items[i]==null) break;
                    item = (ChoiceItem)items[i];
                    if(matchesFilter(value, item, flagged)) {
                        ++length;
                        newItems.add(item);
                        // The recorded index is the position among matches. For example, with
                        // items A, B and C where only A and C match, a focused C gets index 1.
                        if(item==focused)
                            selected=length-1;
                    }
                }
            } else {
                newItems.copyFrom(this.items);
                selected=getSelectedIndex();
                if(selected!=-1 && focused==null) {
                    focused=(Item)this.items.get(selected);
                }
            }

            container.setItemStore(newItems);

            // Focus goes back to the previous item if it is still visible. Otherwise it moves to
            // the first match, and an empty result leaves focus unchanged.
            if(selected!=-1) {
                super.selectItemAt(selected, focused, false);
            } else if(newItems.size()>0) {
                super.selectItemAt(0, (Item)newItems.get(0), false);
            }

            // Marks the exclusive selection at its position in the visible list rather than in the
            // full list.
            if(flagged && getSelectedIndex()!=-1)
                container.setSelectedIndex(newItems.indexOf(this.items.get(getSelectedIndex())), true);
            filterField.updateDisplay();
        }
    }

    /**
     * Property 243 sets columns, and property 244 supplies a style that is applied to the filter
     * field at once.
     */
    public void setProperties(Style attributes) {
        super.setProperties(attributes);

        Integer integer;

        if((integer = attributes.getIntProperty(243)) != null) {
            columns = integer.intValue();
        }

        Style fieldStyle = (Style)attributes.getProperty(244);
        if(fieldStyle != null) {
            filterField.style=fieldStyle;
            filterField.applyStyle(fieldStyle, 0);
        }
    }

    protected String getTypeName() {
        return "filteredlist";
    }

    /**
     * Returns null when nothing is selected. The delimiter goes only between entries, and each
     * item is read as a TextItem.
     */
    public String joinSelectedItems(String delimiter) {
        Object[] items = this.items.toArray();
        StringBuffer buffer = null;

        for(int i=0; i<items.length; ++i) {
            ChoiceItem item = (ChoiceItem) items[i];
            if (item == null) {
                break;
            }
            if (item.selected) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                } else {
                    buffer.append(delimiter);
                }
                // For example, with "a" and "c" selected and the delimiter ", ", the result is "a,
                // c".
                buffer.append( item.text);
            }
        }

        return buffer == null ? null : buffer.toString();
    }
}

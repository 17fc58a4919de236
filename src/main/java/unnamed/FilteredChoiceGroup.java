package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

/**
 * <p>Simplifies the use of selectable ChoiceItems.</p>
 */

public class FilteredChoiceGroup extends TextItem implements ScreenCommandHandler
{
	
	/**
	 * The popup list that holds the items, the current selection and the filter text. This field
	 * only updates its own label from it.
	 */
	private final FilteredList choices;
	/**
	 * Selection snapshot taken when the list is opened and restored on cancel. It is null while
	 * the list is not shown.
	 */
	private boolean[] selectedFlags;
	private String savedSelection;
	private String emptyLabel;
	private String separator = ", ";

	/**
	 * Creates a new empty ChoiceGroup.
	 * 
	 * @param label the label of this ChoiceGroup.
	 * @param emptyText the text that should be shown when no item is selected
	 * @param type the list type, for example <code>Choice.MULTIPLE</code> or <code>Choice.IMPLICIT</code>
	 */
	public FilteredChoiceGroup( String label, String emptyText, int type ) {
		this( label, emptyText, type, null );
	}
	

	/**
	 * Creates a new empty ChoiceGroup.
	 *
	 * @param label the label of this ChoiceGroup.
	 * @param emptyText the text that should be shown when no item is selected
	 * @param type the list type, for example <code>Choice.MULTIPLE</code> or <code>Choice.IMPLICIT</code>
	 * @param style the style of this widget
	 */
	public FilteredChoiceGroup( String label, String emptyText, int type, Style style ) {
		super( label, emptyText, 3, style );
		this.choices = new FilteredList( label, type );
		// An IMPLICIT list fires the select command when an item is activated. Other types get it
		// as a visible command.
		if (type == Choice.IMPLICIT) {
			this.choices.setSelectCommand(StyleSheet.selectCommand);
		} else {
			this.choices.addCommand(StyleSheet.selectCommand);
		}
		this.choices.addCommand(StyleSheet.cancelCommand);
		this.choices.setCommandListener(this);
		this.emptyLabel = emptyText;
	}
	
	/**
	 * Appends an element.
	 * 
	 * @param text the label
	 * @param image the optional image 
	 * @return the index of the appended element
	 */
	public int append( String text, Image image ) {
		return this.choices.append(text, image);
	}
	
	/**
	 * Returns the index of the first selected element.
	 * @return -1 when no element is selected
	 */
	public int getSelectedIndex() {
		return this.choices.getSelectedIndex();
	}
	
	/**
	 * Returns the String at the specified index.
	 * 
	 * @param index the index of the requested element
	 * @return the string representation of the element
	 */
	public String getString( int index ) {
		return this.choices.getString( index );
	}
	
	/**
	 * Selects or deselects the element at the given index.
	 * 
	 * @param index the index of the element
	 * @param selected true when the element shall be selected, false when it shall be deselected
	 */
	public void setSelected(  int index, boolean selected ) {
		this.choices.setItemSelected( index, selected );
		updateLabel();
	}


	protected boolean handleKey(int keyCode, int gameAction) {
		// FIRE opens the list only once a display is known. Otherwise the key goes to the default
		// handling.
		if (gameAction == Canvas.FIRE && StyleSheet.display != null) {
			showList( StyleSheet.display );
			return true;
		}
		return super.handleKey(keyCode, gameAction);
	}

	
	public void onCommand(AppCommand cmd, SizeListener screen) {
		try {
			// Only commands coming from the popup list are handled here.
			if (screen == this.choices) {
				if (cmd == StyleSheet.selectCommand || cmd == ListScreen.okCommand) {
					// The label and the state listeners are only touched when the selection
					// differs from the snapshot taken in showList.
					if (this.choices.isSelectionDifferent( this.selectedFlags )) {
						if (this.choices.listType != Choice.MULTIPLE) {
							this.choices.setItemSelected( getSelectedIndex(), true);
						}
						updateLabel();
						notifyStateChanged();
					}
				} else if (cmd == StyleSheet.cancelCommand) {
					// restore previous selection:
					this.choices.setFilterText( this.savedSelection );
					// Cancel puts back both the filter text and the selection flags from the
					// snapshot.
					this.choices.setSelectedFlags( this.selectedFlags );
				}
				// Every command from the list clears the snapshot, so the next opening takes a
				// fresh one.
				this.selectedFlags = null;
				this.savedSelection = null;
				// display the previous screen:
				BaseScreen returnScreen = getScreen();
				if (returnScreen != null) {
					StyleSheet.display.setCurrent( returnScreen );
				}
			}
		} catch (Exception e) {
			Log.log("error", "de.enough.polish.ui.FilteredChoiceGroup", 322,
					new StringBuffer().append("Unable to handle command ").append( cmd.getLabel() ).toString(), e);
		}
	}
	
	/**
	 * Updates the label with the currently selected items
	 */
	private void updateLabel() {
		// MULTIPLE shows the selected labels joined by the separator. Other types show the single
		// selected string. With nothing selected, both show the empty label.
		if (this.choices.listType == Choice.MULTIPLE) {
			String labelText = this.choices.joinSelectedItems( this.separator );
			if (labelText == null) {
				super.setText( this.emptyLabel );
			} else {
				super.setText( labelText );
			}
		} else {
			int index = this.choices.getSelectedIndex();
			if (index == -1) {
				super.setText( this.emptyLabel );
			} else {
				super.setText( this.choices.getString( index ) );
			}
		}
	}
	
	public void showList(GameCanvas display) {
		int type = this.choices.listType;
		if (type == Choice.IMPLICIT) {
			// focus the currently selected item:
			int index = this.choices.getSelectedIndex();
			if (index != -1) {
				ChoiceItem selected = this.choices.getItem( index );
				this.choices.focus( selected );
			}
		}
		this.choices.setTitle(getLabel());
		// The snapshot is sized to the item count at opening time and must be taken before the
		// list is shown.
		this.selectedFlags = new boolean[this.choices.getItemCount()];
		this.choices.getSelectedFlags( this.selectedFlags );
		this.savedSelection = this.choices.getFilterText();
		display.setCurrent( this.choices );
	}
	
	public void setStyle(Style style) {
		// The style must not be null. The nested styles are read from it and applied only when
		// present.
		super.setStyle(style);
		
		Style fieldStyle = (Style)style.getProperty( 245 );
		if ( fieldStyle != null) {
			this.choices.setProperties(fieldStyle);
		}
		Style focusedItemStyle = (Style)style.getProperty( 244 );
		if (focusedItemStyle != null) {
			this.choices.setStyle(focusedItemStyle);
		}	
	}
	

}

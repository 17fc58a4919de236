package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One entry of a ChoiceGroup or list: its text with an optional image, and a selection mark for
 * exclusive and multiple choices. Entries of implicit lists fire the list's command.
 */
public class ChoiceItem extends TextItem {
	public boolean selected;
	/** Set for entries of implicit lists: choosing one fires the select command. */
	public boolean hasAction;
	/** Set by ChoiceGroup; an entry is drawn with its own style. */
	public boolean inheritStyle;
	public Style entryStyle;
	private final Image image;
	private final int choiceType;

	public ChoiceItem(String text, Image image, int choiceType, Style style) {
		super(null, text, 3, style);
		this.image = image;
		this.choiceType = choiceType;
		this.hasAction = choiceType == Choice.IMPLICIT;
	}

	/** The entry's text. */
	public String getLabel() {
		return text;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		repaint();
	}

	/** An entry keeps no link to its group. */
	public void applyStyle(ChoiceGroup group) {
	}

	public void setGroup(ChoiceGroup group) {
	}

	public void setSelectCommand(AppCommand cmd) {
		addCommand(cmd);
		defaultCommand = cmd;
	}

	/** Takes the given mark command back. */
	public void removeMarkCommand(AppCommand cmd) {
		removeCommand(cmd);
	}

	/** Offers the given mark command. */
	public void addMarkCommand(AppCommand cmd) {
		addCommand(cmd);
	}

	/** Marks an entry of an implicit list as the chosen one. */
	public void performAction() {
		setSelected(true);
	}

	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		int markWidth = choiceType == Choice.IMPLICIT ? 0 : 14;
		int imageWidth = image == null ? 0 : image.getWidth() + 4;
		super.initContent(firstLineWidth, lineWidth - markWidth - imageWidth, availHeight);
		if (image != null && image.getHeight() > contentHeight) {
			contentHeight = image.getHeight();
		}
		if (contentHeight < Font.getDefaultFont().getHeight()) {
			contentHeight = Font.getDefaultFont().getHeight();
		}
		contentWidth = lineWidth;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		int right = rightBorder;
		if (choiceType != Choice.IMPLICIT) {
			g.setColor(0x000000);
			if (choiceType == Choice.MULTIPLE) {
				g.drawRect(right - 11, y + 2, 9, 9);
			} else {
				g.drawArc(right - 11, y + 2, 9, 9, 0, 360);
			}
			if (selected) {
				g.fillRect(right - 9, y + 4, 6, 6);
			}
			right -= 14;
		}
		if (image != null) {
			g.drawImage(image, right, y, Graphics.TOP | Graphics.RIGHT);
			right -= image.getWidth() + 4;
		}
		super.paint(x, y, leftBorder, right, g);
	}
}

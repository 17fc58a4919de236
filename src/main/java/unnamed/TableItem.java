/*
 * Draws a grid of texts, each cell with its own style, as rows of equal height. The first row gets
 * a tinted background, every drawn row ends in a grey line, and each text is right-aligned within
 * its column. setCell stores a text and style and repaints. initContent and paint both size the
 * grid by usedRows, so rows after the last one holding any text take no space.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A table of texts; row 0 is the header. Column 0 is drawn on the left, so the last column
 * stands at the right as Persian text reads. Columns share the width equally.
 */
public class TableItem extends Item {
	private final String[][] cells;
	private final Style[][] cellStyles;

	public TableItem(int columns, int rows, Style style) {
		super(null, 0, 0, style);
		cells = new String[rows][columns];
		cellStyles = new Style[rows][columns];
	}

	public void setCell(int column, int row, String text, Style style) {
		cells[row][column] = text;
		cellStyles[row][column] = style;
		repaint();
	}

	/** The rows below the header. */
	public int getRowCount() {
		return cells.length - 1;
	}

	/**
	 * Counts up to the last row that has any non-null cell. With texts only in rows 0 and 2 it
	 * returns 3, and the empty row 1 is still drawn.
	 */
	private int usedRows() {
		int rows = 0;
		for (int r = 0; r < cells.length; r++) {
			for (int c = 0; c < cells[r].length; c++) {
				if (cells[r][c] != null) {
					rows = r + 1;
				}
			}
		}
		return rows;
	}

	protected void initContent(int firstLineWidth, int lineWidth, int availHeight) {
		contentWidth = lineWidth;
		contentHeight = usedRows() * (Font.getDefaultFont().getHeight() + 4);
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		int columns = cells.length == 0 ? 1 : cells[0].length;
		// Integer division: 240 pixels over 3 columns gives 80 each, so column 1's text ends at
		// leftBorder + 160 - 3.
		int cellWidth = (rightBorder - leftBorder) / columns;
		int rowHeight = Font.getDefaultFont().getHeight() + 4;
		int rows = usedRows();
		for (int r = 0; r < rows; r++) {
			if (r == 0) {
				g.setColor(0xc8d2f0);
				g.fillRect(leftBorder, y, rightBorder - leftBorder, rowHeight);
			}
			for (int c = 0; c < columns; c++) {
				String text = cells[r][c];
				if (text != null) {
					Style s = cellStyles[r][c];
					Font f = s != null && s.getFont() != null ? s.getFont() : Font.getDefaultFont();
					g.setFont(f);
					g.setColor(s == null ? 0 : s.getFontColor());
					g.drawString(text, leftBorder + (c + 1) * cellWidth - 3, y + 2, Graphics.TOP | Graphics.RIGHT);
				}
			}
			g.setColor(0x808080);
			g.drawLine(leftBorder, y + rowHeight - 1, rightBorder, y + rowHeight - 1);
			y += rowHeight;
		}
	}
}

package unnamed;

import javax.microedition.lcdui.Font;

/**
 * <p>Splits a string into an array.</p>
 *
 */
public final class TextSplitter {
	
	/**
	 * Splits a string into an array at the specified character.
	 * The character itself is not returned in the array.
	 * Multiple split characters in series are included as empty strings.
	 * 
	 * @param sourceString the text
	 * @param splitCharacter the character at which the string should be split
	 * @return the string as an array, the splitCharacter itself is removed from the array.
	 */
	public static String[] split( String sourceString, char splitCharacter ) {
		// Example: "a,,b" split at ',' gives "a", "", "b", and "a," gives "a", "". The buffer is
		// created only at the first separator, so a string without one comes back as a one-element
		// array holding that same string, and an empty string gives one empty element.
		char[] chars = sourceString.toCharArray();
		int beginPos = 0;
		ObjectList buffer = null;
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if (c == splitCharacter) {
				if (buffer == null) {
					buffer = new ObjectList();
				}
				String part = new String( chars, beginPos, (i-beginPos) );
				buffer.add( part );
				beginPos = i + 1;
			}
		}
		if (buffer != null) {
			// The text after the last separator is always added, even when it is empty.
			String part = new String( chars, beginPos, (chars.length-beginPos) );
			buffer.add( part );
			String[] parts = new String[ buffer.size() ];
			parts = (String[]) buffer.toArray( parts );
			return parts;
		} else {
			return new String[]{ sourceString };
		}
	}
	
	
	/**
	 * Integer.MAX_VALUE lines means no practical limit; there is no suffix and direction 0 is
	 * used.
	 */
	public static String[] wrapText( String sourceString, Font font, int firstLineWidth, int availWidth ) {
		return wrapTextLines(sourceString, font, firstLineWidth, availWidth, Integer.MAX_VALUE, null, 0);
	}
	

	/**
	 * Splits the text and calculates the line breaks for multiline texts.
	 * 
	 * @param sourceString the string which should be broken into lines
	 * @param font the same font which is used when the text is shown
	 * @param firstLineWidth the available width for the first line
	 * @param availWidth the available width for all following lines
	 * @param maxLines the maximum number of lines
	 * @param maxLinesSuffix normally "..." or null
	 * @param maxLinesAppendDirection the direction of the appending,
	 *         0 puts the suffix after the line, 1 before it
	 * @return the lines of text
	 */
	public static String[] wrapTextLines( String sourceString, Font font, int firstLineWidth, int availWidth, int maxLines, String maxLinesSuffix, int maxLinesAppendDirection ) {
		IndexedStrings buffer = new IndexedStrings();
		wrapTextInto( sourceString, font, firstLineWidth, availWidth, maxLines, maxLinesSuffix, maxLinesAppendDirection, buffer );
		
		String[] parts = buffer.getKeys();
		
		return parts;
	}

	/**
	 * Splits the text and calculates the line breaks for multiline texts.
	 * 
	 * @param sourceString the string which should be broken into lines
	 * @param font the same font which is used when the text is shown
	 * @param firstLineWidth the available width for the first line
	 * @param availWidth the available width for all following lines
	 * @param maxLines the maximum number of lines
	 * @param maxLinesSuffix normally "..." or null
	 * @param maxLinesAppendDirection the direction of the appending,
	 *         0 puts the suffix after the line, 1 before it
	 * @param lines an indexed strings object for storing the lines with their width
	 */
	public static void wrapTextInto( String sourceString, Font font, int firstLineWidth, int availWidth, int maxLines, String maxLinesSuffix, int maxLinesAppendDirection, IndexedStrings lines  ) {
		// The whole text is measured once here. Callers that already know the width can call
		// wrapTextIntoWidth directly and skip this measurement.
		wrapTextIntoWidth(sourceString, font, firstLineWidth, availWidth, maxLines, maxLinesSuffix, maxLinesAppendDirection, lines, font.stringWidth(sourceString) );
	}
	
	/**
	 * Splits the text and calculates the line breaks for multiline texts.
	 * 
	 * @param sourceString the string which should be broken into lines
	 * @param font the same font which is used when the text is shown
	 * @param firstLineWidth the available width for the first line
	 * @param availWidth the available width for all following lines
	 * @param maxLines the maximum number of lines
	 * @param maxLinesSuffix normally "..." or null
	 * @param maxLinesAppendDirection the direction of the appending,
	 *         0 puts the suffix after the line, 1 before it
	 * @param lines an indexed strings object for storing the lines with their width
	 * @param total the total width of the text
	 */
	public static void wrapTextIntoWidth( String sourceString, Font font, int firstLineWidth, int availWidth, int maxLines, String maxLinesSuffix, int maxLinesAppendDirection, IndexedStrings lines, final int total ) {
		if (firstLineWidth <= 0 || availWidth <= 0) {
			Log.log("error", "de.enough.polish.util.TextUtil", 289, "INVALID LINE WIDTH FOR SPLITTING " + firstLineWidth + " / " + availWidth + " ( for string " + sourceString + ")" );
			// The exception is thrown and caught only to print a stack trace. The text is then
			// kept as one line of its full width instead of being wrapped.
			try {
				throw new RuntimeException( "INVALID LINE WIDTH FOR SPLITTING " + firstLineWidth + " / " + availWidth + " ( for string " + sourceString + ")" );
			} catch (Exception e) { 
				e.printStackTrace();
				lines.add( sourceString, total );
				return;
			}
		}
		boolean sourceContainsBreaks = (sourceString.indexOf('\n') != -1);
		// first check the most common case, the text fits into one line:
		if (total <= firstLineWidth  && !sourceContainsBreaks ) {
			lines.add( sourceString, total );
			return;
		}
		
		// Only the first segment uses firstLineWidth. After each newline segment this switches to
		// availWidth.
		int currentLineWidth = firstLineWidth;
		if (sourceContainsBreaks) {
			// the string contains new lines ('\n')
			char singleValue = ' ';
			char[] chars = sourceString.toCharArray();
			int beginPos = 0;
			// A segment ends at '\n', at "\r\n" (the '\r' is left out) or at the last character.
			// For example, "ab\r\ncd" gives "ab" and "cd". A lone '\r' stays in the text.
			for (int i = 0; i < chars.length; i++) {
				singleValue = chars[i];
				boolean crLf = (singleValue == '\r' && i < chars.length - 1 && chars[i + 1] == '\n');
				if (singleValue == '\n' || i == chars.length - 1 || crLf) {
					String part;
					// A final character that is not a break belongs to the segment, hence i+1.
					if (i == chars.length - 1 && singleValue != '\n' && !crLf) {
						part = new String( chars, beginPos, (i+1-beginPos) );
					} else {
						part = new String( chars, beginPos, (i-beginPos) );
					}
					
					int lineWidth = font.stringWidth(part);
					
					// A segment that fits is added whole. A wider one is word-wrapped against the
					// width of the current line.
					if (lineWidth <= currentLineWidth) {
						lines.add( part, lineWidth );
						if (lines.size() == maxLines ) {
							break;
						}
					} else {
						wrapWords( part, font, lineWidth, currentLineWidth, availWidth, lines, maxLines, maxLinesAppendDirection );
					}
					// Skips the '\n' of a "\r\n" pair so that it does not end another, empty
					// segment.
					if (crLf) {
						i++;
					}
					currentLineWidth = availWidth;
					beginPos = i + 1;
				}
			}
			// A text ending in '\n' gets a final empty line, e.g. "ab\n" gives "ab" and "". This
			// is skipped when maxLines is already reached.
			if (singleValue == '\n') {
				if (lines.size() != maxLines) {
					lines.add( "", 0 ); // add one empty line
				}
			}
		} else {
			// the line needs to be wrapped
			wrapWords( sourceString, font, total, currentLineWidth, availWidth, lines, maxLines, maxLinesAppendDirection );
		}
		
		// When the limit is reached or passed, the suffix ("..." when null) is fitted into line
		// maxLines-1 using currentLineWidth. The list is then trimmed back to maxLines entries.
		int linesSize = lines.size();
		if (linesSize >= maxLines ) {
			// the text is cut off at the last allowed line:
			String suffix = maxLinesSuffix;
			if (suffix == null) {
				suffix = "...";
			}
			appendSuffix(font, currentLineWidth, suffix, maxLinesAppendDirection, maxLines - 1, lines );
			while (lines.size() > maxLines ) {
				lines.remove( lines.size() - 1 );
			}
		}
	}




	/**
	 * Splits the specified String so that it fits into the max width
	 * 
	 * @param part the part that should be wrapped
	 * @param font the font which is used for rendering the part
	 * @param partWidth the width of the part
	 * @param firstLineWidth the available width for the current line
	 * @param remainingWidth the maximum width for already following lines
	 * @param lines the lines in which the wrapped parts should be put
	 * @param maxLines the maximum number of lines
	 * @param maxLinesAppendDirection the direction of the appending,
	 *         0 puts the suffix after the line, 1 before it
	 */
	public static void wrapWords( String part, Font font, int partWidth, int firstLineWidth, int remainingWidth, IndexedStrings lines, int maxLines, int maxLinesAppendDirection ) {
		// With direction 1 and a single allowed line, the whole part becomes one line recorded
		// with width 0 and is not wrapped.
		if (maxLinesAppendDirection == 1 && maxLines == 1) {
			lines.add(part, 0 );
			return;
		}
		// Once maxLines-1 lines exist, the rest of the part goes into one final line that is not
		// wrapped.
		int maxIndex = maxLines - 1;
		char[] chars = part.toCharArray();
		int lastWordStart = 0;
		int lastBreakIndex = -1;
		int lastBreakWidth = 0;
		int currentWidth = 0;
		for (int i = 0; i < chars.length; i++ ) {
			char singleValue = chars[i];
			// Widths are summed per character while scanning. The widths recorded for lines are
			// measured again with stringWidth.
			currentWidth += font.charWidth( singleValue );
			// A newline forces a break, and lines after it use remainingWidth.
			if (singleValue == '\n') {
				String line = new String( chars, lastWordStart, (i - lastWordStart ) );
				lines.add(line, currentWidth);
				lastBreakIndex = -1;
				lastWordStart = i + 1;
				currentWidth = 0;
				firstLineWidth = remainingWidth;
				i = lastWordStart;
			} else if (currentWidth >= firstLineWidth && i > 0) {
				if ( lines.size() == maxIndex ) {
					// no more appending, since this is the last line
					String line = new String( chars, lastWordStart, (chars.length - lastWordStart) );
					int width = font.stringWidth( line );
					lines.add( line, width );
					break;
				}
				if ( singleValue == ' ' || singleValue == '\t') {
					String line = new String( chars, lastWordStart, (i - lastWordStart) );
					int width = font.stringWidth( line );
					// If the text up to this space measures wider than the running sum and an
					// earlier space exists, the line is broken at that earlier space instead, and
					// scanning resumes from there.
					if (lastBreakIndex != -1 && width > currentWidth) {
						if (i > lastWordStart + 1) {
							i--;
						}
						line = new String( chars, lastWordStart, (lastBreakIndex - lastWordStart) );
						width = font.stringWidth( line );
						lines.add( line, width );
						lastWordStart = lastBreakIndex;
						currentWidth -= lastBreakWidth;
						lastBreakIndex = i;
						lastBreakWidth = currentWidth;
					} else {
						// Otherwise the line ends before this space. The space is skipped and the
						// width count restarts.
						lines.add( line, width );
						i++;
						lastWordStart = i;
						currentWidth = 0;
						lastBreakIndex = -1;
					}
				} else {
					// No space has been seen yet, so this word is longer than the line.
					if (lastBreakIndex == -1) {
						String line = new String( chars, lastWordStart, (i - lastWordStart) );
						int width = font.stringWidth( line );
						// If the current line is more than a tenth narrower than later lines, an
						// empty line is added and the word is measured again at full width.
						// Example: 50 against 200 leaves 150 > 20, so the word moves down.
						// Otherwise the word is cut before character i, which starts the next
						// line.
						if (firstLineWidth < remainingWidth 
								&& (remainingWidth - firstLineWidth) > remainingWidth / 10 ) 
						{
							// this is the current line, add empty current line:
							lines.add("", 0 );
						} else {
							lines.add( line, width );
							lastWordStart = i;
							currentWidth = font.charWidth( chars[i]);
						}
					} else {
						// put the string until behind the latest break:
						currentWidth -= lastBreakWidth;
						String line = new String( chars, lastWordStart, (lastBreakIndex - lastWordStart) );
						int width = font.stringWidth( line );
						lines.add( line, width );
						lastWordStart = lastBreakIndex + 1;
						lastBreakIndex = -1;
					}
				}
				// Every line after the first overflow uses remainingWidth.
				firstLineWidth = remainingWidth;
			} else if ( singleValue == ' ' || singleValue == '\t') {
				// Remembers the latest space or tab, and the width up to it, as the fallback break
				// point.
				lastBreakIndex = i;
				lastBreakWidth = currentWidth;
			}
		}
		// The remainder becomes the last line unless the limit is already reached.
		if (lines.size() != maxLines) {
			String line = new String( chars, lastWordStart, (chars.length - lastWordStart) );
			int width = font.stringWidth( line );
			lines.add( line, width );
		}
	}




	/**
	 * Appends the suffix to the previous line.
	 * 
	 * @param font the font which is used for the rendering
	 * @param availWidth the available width
	 * @param maxLinesSuffix the text which should be added
	 * @param maxLinesAppendDirection the direction of the appending,
	 *         0 puts the suffix after the line, 1 before it
	 * @param lineIndex the index of the line
	 * @param lines an indexed string object with the lines
	 */
	private static void appendSuffix( Font font, int availWidth, String maxLinesSuffix, int maxLinesAppendDirection, int lineIndex, IndexedStrings lines ) {
		try {
			int append = font.stringWidth(maxLinesSuffix);
			String line = lines.get(lineIndex);
			int width = lines.getCount(lineIndex);
			int sum = width + append;
			// A suffix wider than the whole line is shortened itself and stored in place of the
			// line text.
			if (availWidth < append) {
				// the suffix is broader than the space that is available,
				// so just remove characters from the suffix:
				String lastLine = maxLinesSuffix;
				int lastWidth = append;
				while (lastWidth > availWidth) {
					if (maxLinesAppendDirection == 0) {
						lastLine = lastLine.substring(0, lastLine.length() - 1);
					} else if (maxLinesAppendDirection == 1) {
						lastLine = lastLine.substring(1);
					}
					lastWidth = font.stringWidth(lastLine);
				}
				lines.insertWithCount(lineIndex, lastLine, lastWidth);
			} else if (sum > availWidth) {
				// remove characters from the line until line and suffix fit:
				while (sum > availWidth) {
					if (maxLinesAppendDirection == 0) {
						line = line.substring(0, line.length() - 1);
					} else if (maxLinesAppendDirection == 1) {
						line = line.substring(1);
					}
					sum = font.stringWidth(line) + append;
				}
				if (maxLinesAppendDirection == 0) {
					line += maxLinesSuffix;
					lines.insertWithCount(lineIndex, line, sum );
				} else {
					line = maxLinesSuffix + line;
					lines.insertWithCount(lineIndex, line, sum );
				}
			} else {
				line = maxLinesAppendDirection == 0 ? line + maxLinesSuffix : maxLinesSuffix + line;
				lines.insertWithCount(lineIndex, line, sum);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.log("error", "de.enough.polish.util.TextUtil", 619, "Unable to add max-lines-appendiz", e);
		}
	}

	/**
	 * Replaces all occurances of the given search text within the input string with the provided replacement text.
	 * @param input the string which may contain the search text
	 * @param searchText the text that should be replaced
	 * @param replacementText the text that should replace the search text
	 * @return the input text with all occurances of the search text replaced, or the original text if the search text was not found
	 */
	public static String replaceAll( String input, String searchText, String replacementText ) {
		// Matches are replaced left to right without overlap. replaceAll("a-b-c", "-", "+") gives
		// "a+b+c", and replacing "aa" in "aaa" gives one replacement followed by "a". When nothing
		// matches, the input instance itself is returned.
		int searchTextPos = input.indexOf( searchText );
		if( searchTextPos != -1 ) {
			StringBuffer newString = new StringBuffer();
			int previousStart = 0;
			while( searchTextPos != -1 ) {
				newString.append( input.substring( previousStart, searchTextPos ) );
				newString.append( replacementText );
				previousStart = searchTextPos + searchText.length();
				searchTextPos = input.indexOf( searchText, previousStart );
			}
			// add missing text:
			newString.append( input.substring( previousStart ) );
			input = newString.toString();
		}
		return input;
	}

}

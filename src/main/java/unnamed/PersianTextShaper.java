/*
 * Converts a logical-order line of Persian or Arabic text into a string ready to draw. shapeText
 * first passes the line to reorderWords, which regroups the runs and words that isWordChar accepts
 * (Latin letters, digits, listed punctuation and the space). It then walks the result from its
 * last character to its first. For each character, charPosition picks a class from its neighbours
 * (0 to 3 for a letter form, 4 for a digit, 5 for punctuation), and shapeChar looks the character
 * up in the matching table. Any character the lookups cannot place passes through unchanged.
 */
package unnamed;

/**
 * This class contains methods useful in shaping
 * Persian and Arabic text
 */
public class PersianTextShaper
{
    /**
     * This array contains the forms of each letter in the order
     * isolated, end, begin, middle
     */
    static private final String[][] SHAPE_TABLE = new String[][] {
            {"\uFB56", "\uFB57", "\uFB58", "\uFB59"},
            {"\uFB7A", "\uFB7B", "\uFB7C", "\uFB7D"},
            {"\uFB8A", "\uFB8B", "\uFB8A", "\uFB8B"},
            {"\uFB92", "\uFB93", "\uFB94", "\uFB95"},
            {"\uFE8D", "\uFE8E", "\uFE8D", "\uFE8E"},
            {"\uFE8F", "\uFE90", "\uFE91", "\uFE92"},
            {"\uFE95", "\uFE96", "\uFE97", "\uFE98"},
            {"\uFE99", "\uFE9A", "\uFE9B", "\uFE9C"},
            {"\uFE9D", "\uFE9E", "\uFE9F", "\uFEA0"},
            {"\uFEA1", "\uFEA2", "\uFEA3", "\uFEA4"},
            {"\uFEA5", "\uFEA6", "\uFEA7", "\uFEA8"},
            {"\uFEA9", "\uFEAA", "\uFEA9", "\uFEAA"},
            {"\uFEAB", "\uFEAC", "\uFEAB", "\uFEAC"},
            {"\uFEAD", "\uFEAE", "\uFEAD", "\uFEAE"},
            {"\uFEAF", "\uFEB0", "\uFEAF", "\uFEB0"},
            {"\uFEB1", "\uFEB2", "\uFEB3", "\uFEB4"},
            {"\uFEB5", "\uFEB6", "\uFEB7", "\uFEB8"},
            {"\uFEB9", "\uFEBA", "\uFEBB", "\uFEBC"},
            {"\uFEBD", "\uFEBE", "\uFEBF", "\uFEC0"},
            {"\uFEC1", "\uFEC2", "\uFEC3", "\uFEC4"},
            {"\uFEC5", "\uFEC6", "\uFEC7", "\uFEC8"},
            {"\uFEC9", "\uFECA", "\uFECB", "\uFECC"},
            {"\uFECD", "\uFECE", "\uFECF", "\uFED0"},
            {"\uFED1", "\uFED2", "\uFED3", "\uFED4"},
            {"\uFED5", "\uFED6", "\uFED7", "\uFED8"},
            {"\u06A9", "\uFB8F", "\uFEDB", "\uFEDC"},
            {"\uFEDD", "\uFEDE", "\uFEDF", "\uFEE0"},
            {"\uFEE1", "\uFEE2", "\uFEE3", "\uFEE4"},
            {"\uFEE5", "\uFEE6", "\uFEE7", "\uFEE8"},
            {"\uFEE9", "\uFEEA", "\uFEEB", "\uFEEC"},
            {"\uFEED", "\uFEEE", "\uFEED", "\uFEEE"},
            {"\uFEEF", "\uFEF0", "\uFEF3", "\uFEF4"},
            {"\uFEEF", "\uFEF0", "\uFEF3", "\uFEF4"},
            {"\uFE81", "\uFE82", "\uFE81", "\uFE82"},
            {"\u06A9", "\uFB8F", "\uFEDB", "\uFEDC"},
            {"\uFE89", "\uFE8A", "\uFE8B", "\uFE8C"},
    };

    /**
     * Indexed by position in PUNCTUATION_CHARS, and the two arrays list the parentheses in
     * opposite order, so ')' at index 3 comes out as "(" and '(' at index 4 as ")".
     */
    static private final String[] PUNCTUATION_TEXT = new String[]{" ", "!", "\u061F", "(", ")", ":", ".", "\u060C", "/", "?", "@", "#", "$", "%", ",", "+", "_", "-", "&", "*"};

    /**
     * Indexed by digitIndex: ASCII digit d, at index d of DIGIT_CHARS, gets entry d here, while
     * DIGIT_CHARS entries 10 to 19 find the same characters here and so stay as they are.
     */
    static private final String[] PERSIAN_DIGITS = new String[] {
            "\u06F0", "\u06F1", "\u06F2", "\u06F3", "\u06F4", "\u06F5", "\u06F6", "\u06F7", "\u06F8", "\u06F9", // Persian digits
            "\u0660", "\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667", "\u0668", "\u0669", // Arabic digits
            "\u06F0", "\u06F1", "\u06F2", "\u06F3", "\u06F4", "\u06F5", "\u06F6", "\u06F7", "\u06F8", "\u06F9",
    };

    /**
     * Holds 36 letters, one for each row of SHAPE_TABLE and in the same order, so the index from
     * letterIndex selects that letter's row of four forms.
     */
    static private final char[] PERSIAN_LETTERS = {
            (char) 0x067e, (char) 0x0686, (char) 0x0698, (char) 0x06af, (char) 0x0627,
            (char) 0x0628, (char) 0x062a, (char) 0x062b, (char) 0x062c, (char) 0x062d,
            (char) 0x062e, (char) 0x062f, (char) 0x0630, (char) 0x0631, (char) 0x0632,
            (char) 0x0633, (char) 0x0634, (char) 0x0635, (char) 0x0636, (char) 0x0637,
            (char) 0x0638, (char) 0x0639, (char) 0x063a, (char) 0x0641, (char) 0x0642,
            (char) 0x0643, (char) 0x0644, (char) 0x0645, (char) 0x0646, (char) 0x0647,
            (char) 0x0648, (char) 0x06cc, (char) 0x064a, (char) 0x0622, (char) 0x06a9,
            (char) 0x0626};

    static private final char[] PUNCTUATION_CHARS = {' ', '!', '\u061F', ')', '(', ':', '.', '\u060C', '/', '?', '@', '#', '$', '%', ',', '+', '_', '-', '&'};

    /**
     * The U+06F0 to U+06F9 range is not listed, so digitIndex returns -1 for those characters;
     * charPosition treats them as letters, and shapeChar returns them unchanged.
     */
    static private final char[] DIGIT_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};

    /**
     * This method returns the appropriate shape of the given character
     *
     * @param Char character to be shaped
     * @param CharPosition position of the given character
     * 		(0=isolated, 1=end, 2=begin, 3=middle, 4=digit, 5=punctuation)
     *
     * @return The appropriate shape of the given character
     */
    private static String shapeChar(char Char, int CharPosition)
    {
        int CurrentIndex = 0;

        try {
            // Classes 4 and 5 use the punctuation and digit tables; classes 0 to 3 pick a column
            // of SHAPE_TABLE.
            if (CharPosition == 5)
                return PUNCTUATION_TEXT[punctuationIndex(Char)];
            else if (CharPosition == 4)
            {
                CurrentIndex = digitIndex(Char);
                return(PERSIAN_DIGITS[CurrentIndex]);
            }

            // Letters

            CurrentIndex = letterIndex(Char);

            // Latin letters, unlisted digits and any other character missing from PERSIAN_LETTERS
            // arrive with index -1, so this access throws ArrayIndexOutOfBoundsException and the
            // catch returns the character unchanged.
            return SHAPE_TABLE[CurrentIndex][CharPosition];
        } catch (Exception ex) {
            return String.valueOf(Char);
        }
    }

    /**
     * Returns the position of the given character in the
     * word (begin, end, isolated or middle), 4 for digits
     * and 5 for punctuation
     */
    private static int charPosition(int index, String text)
    {
        // Neighbours beyond either end default to a space, which isNonJoiningChar accepts, so a
        // letter at index 0 can only be classed 0 or 2.
        char ThisChar = text.charAt(index);  // This char
        char PreChar = ' ';		// Past char
        char NextChar = ' ';	// Next char

        if (index > 0)
            PreChar = text.charAt(index - 1);
        if (index != text.length() - 1)
            NextChar = text.charAt(index + 1);

        // Digits

        if (digitIndex(ThisChar) > -1)
            return 4;
        else if (punctuationIndex(ThisChar) > -1)
            return 5;
        else if (index == text.length() - 1 || isSeparatorChar(NextChar))
        {
            // Word-final case: the letter is isolated (0) when the previous character does not
            // join forward, and takes the end form (1) otherwise. Example: in a two-letter word of
            // joining letters, the second letter follows a joining letter and gets 1, while the
            // first has a letter after it and the default space before it, so it gets 2.
            if (isNonJoiningChar(PreChar) || isWordChar(PreChar))
                return 0;
            else
                return 1;
        } else
        {
            // Inner case: begin form (2) after a digit, a non-joining character or a word
            // character; middle form (3) after a listed letter; isolated (0) after anything else.
            if ( Character.isDigit( (char) PreChar ) || isNonJoiningChar(PreChar) || isWordChar(PreChar))
                return 2;
            else if (letterIndex(PreChar) != -1)
                return 3;
            else
                return 0;
        }
    }

    /**
     * This method will change the shape (appearance, form) of the
     * persian strings
     *
     * @param Text Persian letters in unshaped format
     *
     * @return Shaped Persian text
     */
    public static String shapeText(String Text)
    {
        String tString="";

        // A null input gives an empty string. An empty input still goes through reorderWords,
        // which adds a space, so shapeText("") returns " ".
        if ( Text == null )  return("");

        // Shape letters
        Text = reorderWords(Text);
        // Walking from the last index reverses the reordered line, while each character is still
        // classed against its neighbours in the unreversed string.
        for (int i = Text.length() - 1; i >= 0; i--)
        {
            tString = tString.concat(shapeChar((char) Text.charAt(i), charPosition(i, Text)));
        }

        return tString;
    }

    /**
     * Returns true if the given character (<code>ThisChar</code>)
     * does not join the following character
     */
    private static boolean isNonJoiningChar(char ThisChar)
    {
        // Eight listed letters count as non-joining, as do the space and the separators; a letter
        // after any of them takes its begin or isolated form.
        if ((ThisChar == ' ') || (ThisChar == (char) 0x0627) || (ThisChar == (char) 0x062f) || (ThisChar == (char) 0x0630) || (ThisChar == (char) 0x0631) || (ThisChar == (char) 0x0622) || (ThisChar == (char) 0x0632) || (ThisChar == (char) 0x0648) ||
                (ThisChar == '.') || (ThisChar == ',') || ( ThisChar == '\u060C' ) || (ThisChar == (char) 0x0698) || (ThisChar == '?') || ( ThisChar == '\u061F' ) || (ThisChar == '!') || (ThisChar == '@') || (ThisChar == '$') || (ThisChar == '%') || ( ThisChar == '(' ) || ( ThisChar == ')' ) || ( ThisChar == ')' ) || ( ThisChar == '(' ) )
            return true;
        else
            return false;
    }

    private static boolean isSeparatorChar(char ThisChar)
    {
        // The non-letter half of isNonJoiningChar. Only these characters end a word for
        // charPosition, so a letter followed by other punctuation such as ':' or '-' still takes a
        // begin or middle form.
        if ((ThisChar == ' ') || (ThisChar == '.') || (ThisChar == ',') || ( ThisChar == '\u060C' ) || (ThisChar == '?') || ( ThisChar == '\u061F' ) || (ThisChar == '!') || (ThisChar == '@') || (ThisChar == '$') || (ThisChar == '%') || ( ThisChar == '(' ) || ( ThisChar == ')' ) || ( ThisChar == ')' ) || ( ThisChar == '(' ) )
            return true;

        else
            return false;
    }

    /**
     * This method returns the position of the given Persian
     * character in the PersianLetters array
     */
    private static int letterIndex(char ThisChar)
    {
        // Linear scan that returns the first match, or -1 when the character is not listed;
        // digitIndex and punctuationIndex work the same way on their arrays.
        for (int i = 0; i < PERSIAN_LETTERS.length; i++) {
            if (ThisChar == PERSIAN_LETTERS[i])
                return i;
        }
        return -1;
    }

    private static int digitIndex(char ThisChar)
    {
        for (int i = 0; i < DIGIT_CHARS.length; i++) {
            if (ThisChar == DIGIT_CHARS[i])
                return i;
        }
        return -1;
    }

    private static int punctuationIndex(char ThisChar)
    {
        for (int i = 0; i < PUNCTUATION_CHARS.length; i++) {
            if (ThisChar == PUNCTUATION_CHARS[i])
                return i;
        }
        return -1;
    }

    /**
     * This method will reorder Persian and left-to-right words which are at the same line
     */
    private static String reorderWords(String Line)
    {
        // PersianFound becomes true at the first character that isWordChar accepts (the space
        // included), and HaveMultiLang at the first non-space character it rejects; orderChanged
        // records that both kinds occur, in either order.
        boolean HaveMultiLang = false;
        boolean PersianFound = false;
        boolean WordChar = false;
        boolean orderChanged = false;
        boolean SpaceFound = false;
        int pos = 0;
        // Counts every space, a trailing one included, and bounds the word-splitting loops below.
        int SpacesNo = 0;
        String tString = "";
        String Temp = "";
        String RemainingText = "";
        String ThisWord = "";
        char ThisChar = '\0';

        // Identify spaces in a sentence and detect if a sentence has a mixed language, and reorder Line
        for (int i = 0; i < Line.length(); i++)
        {
            ThisChar = Line.charAt(i);

            if (ThisChar == ' ')
                SpacesNo++;

            // Only a trailing space that follows a word character is skipped, so it is not added
            // to the last run.
            if (ThisChar != ' ' || i != (Line.length() - 1) || ! WordChar )
            {
                WordChar = isWordChar(ThisChar);
                if (! WordChar && ThisChar != ' ')
                    HaveMultiLang = true;

                if (PersianFound && HaveMultiLang )
                    orderChanged = true;

                if (WordChar)
                {
                    PersianFound = true;

                    if (HaveMultiLang)
                        orderChanged = true;

                    // A run of word characters, spaces included, builds up in ThisWord.
                    ThisWord = ThisWord.concat(String.valueOf(ThisChar));
                } else if (! ThisWord.equals(""))
                {
                    // When a run ends, its first occurrence in Line is reversed in place;
                    // shapeText later reverses the whole line, so the run ends up in its original
                    // order. reverseSuffix keeps the length, so i still indexes Line correctly.
                    Line = reverseSuffix(Line, ThisWord);
                    ThisWord = "";
                }
            }
        }

        // Mixed line: the open run is reversed, then the line is split at spaces and the words are
        // regrouped.
        if (orderChanged)
        {
            // If ThisWord is empty, indexOf finds position 0 and the line comes back unchanged.
            RemainingText = reverseSuffix(Line, ThisWord);
            tString = "";
            Temp = "";
            Line = "";

            // Runs SpacesNo + 1 times. Once no space is left, indexOf gives -1, substring throws,
            // and the empty catch ends that pass with no change, leaving the last word in
            // RemainingText.
            for (int i = 0; i <= SpacesNo; i++)
            {
                pos = RemainingText.indexOf(" ");

                try {
                    Temp = RemainingText.substring(0, pos);

                    // A word ending in a character that isWordChar rejects is emitted in order,
                    // after any pending group. A word ending in a word character, or an empty word
                    // between two spaces, is prepended to tString, so a group of such words comes
                    // out reversed.
                    if (pos > 0 && ! isWordChar(RemainingText.charAt(pos - 1)))
                    {
                        if (!SpaceFound)
                            Line = Line + Temp + " ";
                        else {
                            Line = Line + tString + " " + Temp + " ";
                            SpaceFound = false;
                            tString = "";
                        }
                    } else
                    {
                        tString = Temp + " " + tString;
                        SpaceFound = true;
                    }

                    // Drops the word and its space from what is left to split.
                    RemainingText = RemainingText.substring(pos + 1, RemainingText.length());
                } catch (Exception Exc) {
                }
            }
        } else if (WordChar)
        {
            // Reached only for a non-empty line made entirely of isWordChar characters; its word
            // order is reversed. Example: "ab cd" becomes "dc ba", the loop leaves tString "dc "
            // and RemainingText "ba", and the join below gives "ba dc ", which shapeText turns
            // into " cd ab".
            RemainingText = reverseSuffix(Line, ThisWord);
            Line = "";

            for (int i = 0; i <= SpacesNo; i++)
            {
                pos = RemainingText.indexOf(" ");

                try {
                    Temp = RemainingText.substring(0, pos);
                    tString = Temp + " " + tString;
                    RemainingText = RemainingText.substring(pos + 1, RemainingText.length());
                    SpaceFound = true;
                } catch (Exception Exc) {
                }
            }
        }

        try {
            // When neither branch ran, RemainingText is empty, so charAt throws and ThisChar keeps
            // the line's last character, or '\0' for an empty line.
            ThisChar = RemainingText.charAt(0);
        } catch (Exception e) {
        }

        // Joins the emitted words, the pending group and the last word, putting the last word
        // first when it starts with a word character. A line of only other characters gets one
        // trailing space, and an empty line becomes " ".
        if (SpaceFound)
        {
            if (isWordChar(ThisChar))
                Line = Line + RemainingText + " " + tString;
            else
                Line = Line + tString + " " + RemainingText;
        } else if (isWordChar(ThisChar))
            Line = Line + RemainingText + " " + tString;
        else
            Line = Line + " " + RemainingText;

        return Line;
    }

    /** This method will replace the first occurrence of a string in a line with the reverse of that string */
    private static String reverseSuffix(String Line, String ThisWord)
    {
        String InLine = "";
        int pos = 0;
        // ThisWord must occur in Line; otherwise indexOf gives -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        pos = Line.indexOf(ThisWord);
        InLine = new StringBuffer(ThisWord).reverse().toString();

        // Replaces the first occurrence wherever it lies and keeps the length: ("xab ab", "ab")
        // gives "xba ab".
        return Line.substring(0, pos) + InLine + Line.substring(pos + InLine.length(), Line.length());
    }

    /**
     * This method will return true if the given character (<code>ThisChar</code>) is a Latin letter,
     * a digit or a punctuation character
     */
    private static boolean isWordChar(char ThisChar)
    {
        // The space and every other PUNCTUATION_CHARS entry count here, which is why a space keeps
        // a Latin run open in reorderWords.
        if (((ThisChar >= 'a') && (ThisChar <= 'z')) || ((ThisChar >= 'A') && (ThisChar <= 'Z')) || ((ThisChar >= '0') && (ThisChar <= '9')) || (ThisChar >= '\u0660' && ThisChar <= '\u0669') || ThisChar >= '\u06F0' && ThisChar <= '\u06F9' || punctuationIndex(ThisChar) > -1)
            return true;
        return false;
    }
}

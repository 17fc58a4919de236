/*
 * Helpers for blank checks, zero padding, reversal, prefix stripping, printable-ASCII filtering
 * and splitting. Blank means null or only whitespace after trim; isEmpty is the shared test, and
 * most helpers return blank input unchanged.
 */
package unnamed;

import java.util.Vector;

public class StringUtils
{
    public static boolean isEmpty(String text)
    {
        // trim() removes every leading and trailing character up to ' ', so a string of only
        // spaces or control characters counts as empty.
        if ((text == null) || (text.trim().equals("")))
        {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(String text)
    {
        return !isEmpty(text);
    }

    /**
     * Blank input starts as ""; pad("42", 5, FIRST) gives "00042" and SECOND gives "42000"; input
     * already length characters or longer is returned unchanged.
     */
    public static String pad(String text, int length, ModeToken mode)
    {
        if (isEmpty(text))
        {
            text = "";
        }

        while (text.length() < length)
            if (mode == ModeToken.FIRST)
            {
                text = "0" + text;
            }
            else if (mode == ModeToken.SECOND)
            {
                text = text + "0";
            }
        return text;
    }

    public static String reverse(String text)
    {
        if (isEmpty(text))
        {
            return text;
        }
        String reversed = "";

        for (int i = text.length() - 1; i >= 0; i--)
        {
            reversed = reversed + text.charAt(i);
        }

        return reversed;
    }

    public static String stripPrefix(String text, String prefix)
    {
        if ((isEmpty(text)) || (isEmpty(prefix)))
        {
            return text;
        }
        String rest = text;

        // The prefix is stripped again and again, not once: stripPrefix("000120", "0") gives "120"
        // and "000" gives "". The length check stops substring from throwing when rest is shorter
        // than prefix.
        while ((rest.length() >= prefix.length()) && (rest.substring(0, prefix.length()).equals(prefix)))
        {
            rest = rest.substring(prefix.length());
        }

        return rest;
    }

    public static String stripLeadingZeros(String text)
    {
        return stripPrefix(text, "0");
    }

    public static boolean isAsciiPrintable(String text)
    {
        if (isEmpty(text))
        {
            return false;
        }
        // Printable only when filtering drops nothing, so every character lies between ' ' and
        // '~'. Blank input, "   " included, gives false.
        if (text.length() == removeNonPrintable(text).length())
        {
            return true;
        }
        return false;
    }

    public static String removeNonPrintable(String text)
    {
        if (isEmpty(text))
        {
            return text;
        }
        String clearedText = new String();

        for (int i = 0; i < text.length(); i++)
        {
            // Only codes 32 to 126 are kept, so tabs, newlines and non-ASCII letters are dropped.
            if ((text.charAt(i) < ' ') || (text.charAt(i) > '~'))
            {
                continue;
            }
            clearedText = clearedText + text.charAt(i);
        }

        return clearedText;
    }

    /**
     * Splits at every separator and keeps empty tokens, the last one included: "a,,b," gives
     * "a", "", "b" and "".
     */
    public static String[] split(String text, String separator)
    {
        Vector tokens = new Vector();
        int start = 0;
        int end;
        // Each search starts just past the previous separator, so two separators in a row yield an
        // empty token.
        while ((end = text.indexOf(separator, start)) != -1)
        {
            tokens.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        // The text after the last separator is always added, so text with no separator yields one
        // token, the whole text.
        tokens.addElement(text.substring(start));
        String[] result = new String[tokens.size()];
        tokens.copyInto(result);
        return result;
    }
}

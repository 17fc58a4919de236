package unnamed;

import java.util.Vector;

public class StringUtils
{
    /**
     * Null or whitespace-only counts as empty.
     */
    public static boolean isEmpty(String paramString)
    {
        if ((paramString == null) || (paramString.trim().equals("")))
        {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(String paramString)
    {
        return !isEmpty(paramString);
    }

    /**
     * Blank input starts as ""; pad("42", 5, FIRST) gives "00042" and SECOND gives "42000"; input
     * already paramInt long or longer is returned unchanged.
     */
    public static String pad(String paramString, int paramInt, ModeToken paramPadMode)
    {
        if (isEmpty(paramString))
        {
            paramString = "";
        }

        while (paramString.length() < paramInt)
            if (paramPadMode == ModeToken.FIRST)
            {
                paramString = "0" + paramString;
            }
            else if (paramPadMode == ModeToken.SECOND)
            {
                paramString = paramString + "0";
            }
        return paramString;
    }

    /**
     * Blank input, including whitespace-only, comes back unchanged.
     */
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

    /**
     * Removes the prefix repeatedly: stripPrefix("0012", "0") gives "12", and "000" gives "".
     */
    public static String stripPrefix(String paramString1, String paramString2)
    {
        if ((isEmpty(paramString1)) || (isEmpty(paramString2)))
        {
            return paramString1;
        }
        String str = paramString1;

        while ((str.length() >= paramString2.length()) && (str.substring(0, paramString2.length()).equals(paramString2)))
        {
            str = str.substring(paramString2.length());
        }

        return str;
    }

    public static String stripLeadingZeros(String paramString)
    {
        return stripPrefix(paramString, "0");
    }

    /**
     * Blank input gives false; otherwise true only when every char lies in ' '..'~'.
     */
    public static boolean isAsciiPrintable(String paramString)
    {
        if (isEmpty(paramString))
        {
            return false;
        }
        String clearedText = paramString;

        if (clearedText.length() == removeNonPrintable(clearedText).length())
        {
            return true;
        }
        return false;
    }

    /**
     * Keeps chars from ' ' (0x20) to '~' (0x7E), so "a\tb" becomes "ab"; blank input is returned
     * as is.
     */
    public static String removeNonPrintable(String text)
    {
        if (isEmpty(text))
        {
            return text;
        }
        String clearedText = new String();

        for (int i = 0; i < text.length(); i++)
        {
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
        while ((end = text.indexOf(separator, start)) != -1)
        {
            tokens.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        tokens.addElement(text.substring(start));
        String[] result = new String[tokens.size()];
        tokens.copyInto(result);
        return result;
    }
}

package unnamed;

/**
 * <p>Defines the used fonts.</p>
 */
public class FontConfig {

    public static String blackFont = "/tahoma_black.f";
    public static String boldBlackFont = "/tahoma_bold_black.f";
    public static String redFont = "/tahoma_red.f";
    public static String red13Font = "/tahoma_red13.f";
    public static String whiteFont = "/tahoma_white.f";
    public static String greenFont = "/tahoma_green.f";

    private static String fontPath;
    private static boolean replaced;
    private static FontLoader fontCache;

    public static TextLayout loadFont(String path) {
        // The loader is fetched with the current fontPath on every call, so setFontPath has to run
        // first.
        fontCache = FontLoader.getInstance(fontPath);
        return fontCache.getFont(path);
    }

    /**
     * Replaces every '*' with ' ' when the text contains " * "
     * and remembers that a replacement took place.
     *
     * @param value the string to replace the '*'s
     */
    public static String normalizeText(String value) {
        if (StringUtils.isNotEmpty(value) && value.indexOf(" * ") > -1) {
            // Every '*' is replaced, not only the one inside " * ". For example, "a * b*c" becomes
            // "a   b c".
            value = value.replace('*', ' ');
            // Stays true until setReplaced(false) is called.
            replaced = true;
        }
        return value;
    }

    public static void setFontPath(String path) {
        fontPath = path;
    }

    /**
     * Determine if '*' has been replaced
     */
    public static boolean isReplaced() {
        return replaced;
    }

    public static void setReplaced(boolean value) {
        replaced = value;
    }
}

package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

/**
 * A simple internal logger. Events are printed to the console and the most
 * recent ones are kept for showing in a text box.
 */
public final class Log implements ScreenCommandHandler {
    /**
     * Disables logging.
     */
    public static boolean disabled = false;

    /**
     * Command used to return from the log view.
     */
    public static final AppCommand RETURN_COMMAND = new AppCommand("Return", Command.SCREEN, 1);

    /**
     * Previous screen that the user jumped away from when viewing the log.
     */
    private static SizeListener pendingScreen;

    /**
     * Navigator to pass control back to when returning from the log view.
     */
    private static GameCanvas pendingNavigator;

    /**
     * The text box used for showing the log.
     */
    private static TextBox logView;

    /**
     * Stores log events.
     */
    private static final ObjectList entries = new ObjectList(100);

    /**
     * Logs an event.
     * 
     * @param level
     *            the class of the event being logged
     * @param source
     *            the source name for tracing the log message
     * @param line
     *            the line position in the source file
     * @param msg
     *            general message
     * @param extra
     *            extra information for the event: If <tt>extra</tt> is an
     *            instance of Throwable, then calls {@link #log(String, String,
     *            int, Object, Throwable)} instead
     */
    public static void log(String level, String source, int line, Object msg, Object extra) {
        // An extra that is a Throwable goes to the exception overload so its stack trace is
        // printed. Any other extra is appended to the message text, and a null one is appended as
        // "null".
        if (extra instanceof Throwable) {
            log(level, source, line, msg, (Throwable) extra);
        } else {
            log(level, source, line, msg.toString() + extra);
        }
    }

    /**
     * Logs an event.
     * 
     * @param level
     *            the class of the event being logged
     * @param source
     *            the source name for tracing the log message
     * @param line
     *            the line position in the source file
     * @param msg
     *            general message
     * @param extra
     *            extra information for the event
     */
    public static void log(String level, String source, int line, Object msg, int extra) {
        log(level, source, line, msg.toString() + extra);
    }

    /**
     * Logs an event.
     * 
     * @param level
     *            the class of the event being logged
     * @param source
     *            the source name for tracing the log message
     * @param line
     *            the line position in the source file
     * @param msg
     *            general message
     */
    public static void log(String level, String source, int line, Object msg) {
        // A null literal resolves to the Throwable overload, the most specific match, so nothing
        // is appended to msg.
        log(level, source, line, msg, null);
    }

    /**
     * Logs an exception.
     * 
     * @param level
     *            the class of the event being logged
     * @param source
     *            the source name for tracing the log message
     * @param line
     *            the line position in the source file
     * @param msg
     *            general message
     * @param extra
     *            the exception
     */
    public static void log(String level, String source, int line, Object msg, Throwable extra) {
        // Logging disabled? Just ignore.
        if (disabled) {
            return;
        }

        // msg must not be null, since toString() is called on it below. info stays null when there
        // is no exception.
        String info = null;
        if (extra != null) {
            info = extra.toString();
        }

        // System logging
        TraceEvent event = new TraceEvent(source, line, System.currentTimeMillis(),
                level, msg.toString(), info);
        System.out.println(event.toString());
        if (extra != null) {
            extra.printStackTrace();
        }

        // Internal logging
        entries.add(event);
        // Only the newest 98 entries are kept, although the buffer is sized 100. Adding a 99th
        // drops the oldest.
        if (entries.size() > 98) {
            entries.removeAt(0);
        }
        // The text box is rebuilt only while the log view is open; dismiss clears logView.
        if (logView != null) {
            refreshView();
        }
    }

    /**
     * Reloads log entries to the text box.
     */
    private static void refreshView() {
        StringBuffer text = new StringBuffer();
        int maxSize = logView.getMaxSize();
        if (maxSize <= 0) {
            // A non-positive maximum from the box falls back to 10000 characters.
            maxSize = 10000;
        }
        TraceEvent[] events = (TraceEvent[]) entries.toArray(new TraceEvent[entries
                .size()]);
        // Entries are written newest first and writing stops once the maximum is reached, so the
        // oldest entries are the ones left out.
        for (int i = events.length - 1; text.length() < maxSize && i >= 0; --i) {
            text.append(events[i].toString()).append('\n');
        }
        // Trims to maxSize - 1 characters. For example, with maxSize 10000 and 10030 characters
        // built, the last 31 are cut, which shortens the oldest entry shown.
        if (text.length() >= maxSize) {
            text.delete(maxSize - 1, text.length());
        }
        logView.setString(text.toString());
    }

    /**
     * Nothing to set up here; the static state is created when the class loads.
     */
    public static void init() {
    }

    /**
     * Closes the log view and shows pendingScreen through pendingNavigator, which must have been
     * set before.
     */
    public void onCommand(AppCommand cmd, SizeListener screen) {
        // Clearing logView first stops later log calls from refreshing the closed box.
        logView = null;
        GameCanvas navigator = pendingNavigator;
        // The pending references are cleared before showing, so they are not held after returning.
        pendingNavigator = null;
        SizeListener previous = pendingScreen;
        pendingScreen = null;
        navigator.show(previous);
    }
}

/*
 * Static holder shared by all screens: display and screen references, three standard commands,
 * fonts, styles and an image cache. Every public style constant is one of three Style objects:
 * defaultStyle, bold or warning. A change to one of those objects therefore shows through every
 * alias that points to it.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The display references shared by the screens, the standard commands and the styles.
 */
public class StyleSheet {
	public static MIDlet midlet;
	public static GameCanvas display;
	public static GameCanvas canvas;
	/** The screen the animation loop advances. */
	public static BaseScreen currentScreen;
	public static SizeListener activeScreen;
	public static AnimationLoop animationThread;

	/**
	 * DEFAULT_COMMAND and selectCommand both use Command.OK with priority 1. They are separate
	 * objects, so identity checks tell them apart.
	 */
	public static final AppCommand DEFAULT_COMMAND = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.OK, 1);
	public static final AppCommand selectCommand = new AppCommand("\u0627\u0646\u062a\u062e\u0627\u0628", Command.OK, 1);
	public static final AppCommand cancelCommand = new AppCommand("\u0627\u0646\u0635\u0631\u0627\u0641", Command.CANCEL, 1);

	/**
	 * Both fonts are created once when the class loads. They are medium and proportional and
	 * differ only in weight.
	 */
	private static final Font PLAIN = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private static final Font BOLD = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * Colours are 0xRRGGBB: black for the default, navy for bold and dark red for warnings. All
	 * three use layout 0.
	 */
	public static final Style defaultStyle = new Style(PLAIN, 0x000000, 0);
	private static final Style bold = new Style(BOLD, 0x000080, 0);
	private static final Style warning = new Style(PLAIN, 0xb00000, 0);

	public static final Style DEFAULT_STYLE = defaultStyle, SCREEN_STYLE = defaultStyle,
			FORM_STYLE = defaultStyle, FORM_LAYOUT = defaultStyle, ITEM_STYLE = defaultStyle,
			ITEM_LAYOUT = defaultStyle, FIELD_STYLE = defaultStyle, FIELD_LAYOUT = defaultStyle,
			LABEL_LAYOUT = defaultStyle, INPUT_STYLE = defaultStyle, MENU_STYLE = defaultStyle,
			MENU_ITEM_STYLE = defaultStyle, CHOICE_STYLE = defaultStyle, CHOICE_LAYOUT = defaultStyle,
			GAUGE_STYLE = defaultStyle, HELP = defaultStyle, ACTION = defaultStyle,
			fieldStyle = defaultStyle, formStyle = defaultStyle, cellStyle = defaultStyle,
			tableStyle = defaultStyle, inputField = defaultStyle, transferForm = defaultStyle,
			statusMenu = defaultStyle, statusEntry = defaultStyle, screenStyle = defaultStyle,
			inputStyle = defaultStyle;
	public static final Style TITLE_STYLE = bold, LABEL_STYLE = bold, QUESTION_STYLE = bold,
			headerStyle = bold, accountLabel = bold;
	public static final Style WARNING_STYLE = warning;

	private static final Hashtable images = new Hashtable();

	/** The style of a screen shown without one. */
	public static Style getStyle(BaseScreen screen) {
		// Returns defaultStyle for any screen, null included.
		return defaultStyle;
	}

	public static Image loadImage(String url, Object parent, boolean cache) throws IOException {
		// The cache is checked even when cache is false, so an image stored by an earlier cached
		// call is reused. Image.createImage throws IOException when the resource cannot be loaded,
		// and that goes to the caller.
		Image image = (Image) images.get(url);
		if (image == null) {
			image = Image.createImage(url);
			if (cache) {
				images.put(url, image);
			}
		}
		return image;
	}

	/** Forgets the screen of the animation loop once the screen has changed. */
	public static void resetDisplay() {
		// Only currentScreen is cleared; activeScreen and the other display fields keep their
		// values.
		currentScreen = null;
	}
}

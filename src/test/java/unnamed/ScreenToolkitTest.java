/*
 * Exercises the screen toolkit on a single GameCanvas that is created once for the class on the
 * headless device. Screens are set on the canvas, keys go in through keyPressed as the device's
 * code for a game action, and soft-key commands go in through commandAction. A recording
 * controller keeps the last command and screen that a form or list hands to its listener. The
 * native TextBox that a text field opens is driven by invoking its inaccessible command list and
 * listener through reflection. Pen records drawing calls and style() builds styles from key and
 * value pairs, so that layout, drawing, wrapping, shaping and interpolation results can be checked
 * as numbers and strings.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The screen toolkit on MicroEmulator's headless device: screens shown on the navigator, keys and
 * soft-key commands as the phone delivers them.
 */
public class ScreenToolkitTest {
	/**
	 * One canvas for every test, bound to the MIDlet once in device(); each test simply replaces
	 * its current screen.
	 */
	static GameCanvas canvas;
	/**
	 * JUnit creates a new instance for each test, so these start out null in every test.
	 */
	AppCommand gotCommand;
	SizeListener gotScreen;

	/**
	 * Keeps only the latest call, so each assertion sees the command and screen that arrived last.
	 */
	final ScreenCommandHandler controller = new ScreenCommandHandler() {
		public void onCommand(AppCommand c, SizeListener s) {
			gotCommand = c;
			gotScreen = s;
		}
	};

	@BeforeClass
	public static void device() throws Exception {
		HeadlessDevice.init();
		canvas = GameCanvas.initialize(HeadlessDevice.midlet);
	}

	/**
	 * The canvas is shown asynchronously after setScreen or after a native screen is dismissed, so
	 * this polls up to 200 × 10 ms before asserting.
	 */
	static void waitForCanvas() throws Exception {
		for (int i = 0; i < 200 && !canvas.isShown(); i++) {
			Thread.sleep(10);
		}
		assertTrue(canvas.isShown());
	}

	static void show(SizeListener screen) throws Exception {
		canvas.setScreen(screen);
		waitForCanvas();
		assertSame(screen, canvas.getCurrentScreen());
	}

	static void press(int gameAction) {
		// keyPressed takes a key code, so the game action is first mapped to this device's code;
		// the handler runs on the calling thread.
		canvas.keyPressed(canvas.getKeyCode(gameAction));
	}

	/** Chooses the command of the given type on a native screen, as its soft key does. */
	static void choose(Displayable d, int type) throws Exception {
		// getCommands and getCommandListener are not accessible on Displayable, so they are
		// reached by reflection; the first command of the matching type is fired, and the test
		// fails if there is none.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		commands.setAccessible(true);
		listener.setAccessible(true);
		Vector all = (Vector) commands.invoke(d);
		for (int i = 0; i < all.size(); i++) {
			Command c = (Command) all.elementAt(i);
			if (c.getCommandType() == type) {
				((javax.microedition.lcdui.CommandListener) listener.invoke(d)).commandAction(c, d);
				return;
			}
		}
		fail("no command of type " + type);
	}

	/** A style that sets the given numbered properties, key then value. */
	static Style style(final Object[] props) {
		return new Style(Font.getDefaultFont(), 0, 0) {
			public Object getProperty(int key) {
				// Keys sit at even indexes and values at odd ones; keys are compared with equals
				// against an Integer, so they must be given as Integer, and any key not listed
				// gives null. For example, {23, Measure(10)} answers key 23 with that measure.
				for (int i = 0; i < props.length; i += 2) {
					if (props[i].equals(new Integer(key))) {
						return props[i + 1];
					}
				}
				return null;
			}
		};
	}

	/** Records the images and rectangles the toolkit draws. */
	static class Pen extends Graphics {
		/**
		 * Each image or rectangle adds one string in call order ("image x,y" or "rect x,y,w,h");
		 * every other call is ignored, so only these are compared.
		 */
		final Vector drawn = new Vector();

		public void drawImage(Image img, int x, int y, int anchor) {
			drawn.addElement("image " + x + "," + y);
		}

		public void fillRect(int x, int y, int w, int h) {
			drawn.addElement("rect " + x + "," + y + "," + w + "," + h);
		}

		public void setColor(int rgb) {
		}

		public void setFont(Font font) {
		}

		public void drawString(String s, int x, int y, int anchor) {
		}

		public void clipRect(int x, int y, int w, int h) {
		}

		public void setClip(int x, int y, int w, int h) {
		}
	}

	@Test
	public void formFieldTakesTypedTextAndFormHandsItsCommandToTheController() throws Exception {
		AppCommand ok = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.OK, 1);
		FormBase form = new FormBase("\u0641\u0631\u0645", StyleSheet.FORM_STYLE);
		TextField field = new TextField("\u0645\u0628\u0644\u063a", null, 18, 2, true, ok);
		form.append(field, StyleSheet.inputField);
		form.addCommand(ok);
		form.setCommandListener(controller);
		show(form);

		// FIRE on the focused field opens a native TextBox on the Display; it appears
		// asynchronously, so the test polls up to 200 × 10 ms for it.
		press(Canvas.FIRE);
		Displayable box = Display.getDisplay(StyleSheet.midlet).getCurrent();
		for (int i = 0; i < 200 && !(box instanceof TextBox); i++) {
			Thread.sleep(10);
			box = Display.getDisplay(StyleSheet.midlet).getCurrent();
		}
		((TextBox) box).setString("1250");
		// OK on the box writes its string into the field and returns to the canvas, which must be
		// shown again before the field is read.
		choose(box, Command.OK);
		waitForCanvas();
		assertEquals("1250", field.getText());

		// The soft key goes through the canvas to the form's listener, with the form passed as the
		// screen.
		canvas.commandAction(ok, canvas);
		assertSame(ok, gotCommand);
		assertSame(form, gotScreen);
	}

	@Test
	public void listFiresItsSelectCommandWithTheChosenEntry() throws Exception {
		ListScreen menu = new ListScreen("\u0645\u0646\u0648", List.IMPLICIT, StyleSheet.MENU_STYLE);
		menu.appendEntry("\u0627\u0644\u0641", null, StyleSheet.MENU_ITEM_STYLE);
		menu.appendEntry("\u0628", null, StyleSheet.MENU_ITEM_STYLE);
		menu.appendEntry("\u067e", null, StyleSheet.MENU_ITEM_STYLE);
		menu.setListener(controller);
		show(menu);

		// Focus starts on entry 0; two DOWN presses reach entry 2, and FIRE fires SELECT with that
		// entry chosen.
		press(Canvas.DOWN);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		assertSame(ListScreen.SELECT, gotCommand);
		assertSame(menu, gotScreen);
		assertEquals(2, menu.getSelectedOption());
	}

	@Test
	public void scrolledListShowsItsFirstRowBelowTheTitleAndTheFocusedRowWhole() throws Exception {
		ListScreen menu = new ListScreen("\u0645\u0646\u0648", List.IMPLICIT, StyleSheet.MENU_STYLE);
		// Twelve entries, so moving the focus down has to scroll the list.
		for (int i = 0; i < 12; i++) {
			menu.appendEntry("\u0627\u0644\u0641 " + i, null, StyleSheet.MENU_ITEM_STYLE);
		}
		show(menu);
		// An off-screen image the size of the canvas lets paint lay out the rows as they would
		// appear on the device.
		Graphics g = Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics();
		menu.paint(g);
		for (int focus = 1; focus < 12; focus++) {
			press(Canvas.DOWN);
			canvas.serviceRepaints();
			menu.paint(g);
			int first = 0;
			// Rows whose bottom (y + height) is at or above headerHeight have scrolled away; the
			// first row below them must not overlap the title.
			while (menu.getItem(first).y + menu.getItem(first).height <= menu.headerHeight) {
				first++;
			}
			assertTrue("row " + first + " under the title", menu.getItem(first).y >= menu.headerHeight);
			ChoiceItem row = menu.getItem(focus);
			// The focused row must lie wholly between headerHeight and headerHeight + bodyHeight.
			assertTrue(row.y >= menu.headerHeight && row.y + row.height <= menu.headerHeight + menu.bodyHeight);
		}
	}

	@Test
	public void accountPickerOpensItsListAndKeepsOnlyTheLastChoice() throws Exception {
		FilteredChoiceGroup picker = new FilteredChoiceGroup("\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628", "-", List.IMPLICIT);
		picker.append("100-1", null);
		picker.append("200-2", null);
		picker.append("300-3", null);
		FormBase form = new FormBase("\u0627\u0646\u062a\u0642\u0627\u0644", StyleSheet.transferForm);
		form.addItem(picker, StyleSheet.accountLabel);
		show(form);

		// FIRE opens a FilteredList, DOWN moves on from the current choice, and FIRE returns to
		// the form. The first pass goes from 0 to 1, and the second opening starts at 1, so it
		// ends on 2.
		press(Canvas.FIRE);
		assertTrue(canvas.getCurrentScreen() instanceof FilteredList);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		assertSame(form, canvas.getCurrentScreen());
		assertEquals(1, picker.getSelectedIndex());
		assertEquals("200-2", picker.getText());

		press(Canvas.FIRE);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		assertSame(form, canvas.getCurrentScreen());
		assertEquals(2, picker.getSelectedIndex());
		assertEquals("300-3", picker.getString(picker.getSelectedIndex()));
	}

	@Test
	public void alertReturnsToTheScreenBeforeIt() throws Exception {
		FormBase form = new FormBase("\u0641\u0631\u0645", StyleSheet.FORM_STYLE);
		form.addItem(new TextItem("\u0648\u0636\u0639\u06cc\u062a", "\u0628\u0627\u0632"));
		show(form);
		AlertScreen alert = new AlertScreen("\u062e\u0637\u0627", StyleSheet.DEFAULT_STYLE);
		alert.setText("\u067e\u0627\u0633\u062e\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f.");
		show(alert);

		// The alert's default command goes back to the form shown before it, without any next
		// screen being named.
		canvas.commandAction(AlertScreen.DEFAULT_COMMAND, canvas);
		assertSame(form, canvas.getCurrentScreen());
	}

	@Test
	public void filteredListKeepsItsFirstEntriesAndFocusesTheOneSelected() throws Exception {
		FilteredList list = new FilteredList("\u062d\u0633\u0627\u0628", List.IMPLICIT,
				new String[] { "100-1", "200-2", "300-3" }, null, StyleSheet.MENU_STYLE);
		assertEquals(3, list.getItemCount());
		show(list);
		// Selecting and then firing keeps index 2 and does not filter, so all three entries stay.
		list.selectItem(2, true);
		press(Canvas.FIRE);
		assertEquals(2, list.getSelectedIndex());
		assertEquals(3, list.getItemCount());

		list.setFilterText("2");
		// Once filter text is set, the filter field sits at the top of the list, at y = 0.
		assertEquals(0, list.getFilterField().y);

		ChoiceGroup group = new ChoiceGroup(null, Choice.EXCLUSIVE, new String[] { "a", "b" }, null,
				StyleSheet.CHOICE_STYLE, false);
		// Three flags for two entries, with only the third set: no flag within the entries is set,
		// and the group reports index 0.
		group.setSelectedFlags(new boolean[] { false, false, true });
		assertEquals(0, group.getSelectedIndex());
	}

	@Test
	public void gaugeAndScrollBarDrawAsStyled() throws Exception {
		// A full gauge (10 of 10) whose style gives key 23 a Measure(10); after layout at width
		// 200, the first recorded rectangle must contain ",0,10," and the second ",0,3,".
		Gauge bar = new Gauge(null, false, 10, 10, style(new Object[] { new Integer(23), new Measure(10) }));
		bar.getItemHeight(200, 50);
		Pen pen = new Pen();
		bar.paint(0, 0, 0, 200, pen);
		assertTrue(pen.drawn.elementAt(0).toString().indexOf(",0,10,") > 0 && pen.drawn.elementAt(1).toString().indexOf(",0,3,") > 0);

		// A maximum of -1 makes the gauge indefinite in MIDP, and 0x30 is Item.LAYOUT_VCENTER; the
		// first drawing must be the styled image at 0,12.
		Gauge wait = new Gauge(null, false, -1, 0, style(new Object[] { new Integer(17), "/error.png", new Integer(20), new Integer(40) }));
		wait.setLayout(0x30);
		wait.getItemHeight(200, 50);
		pen = new Pen();
		wait.paint(0, 0, 0, 200, pen);
		assertEquals("image 0,12", pen.drawn.firstElement());

		ScrollBar scroll = new ScrollBar();
		scroll.loadAttributes(style(new Object[] { new Integer(121), "/error.png" }));
		scroll.computeHeight(10, 100, 400, 0, 0, 0, -1, 0);
		scroll.updateLayout(10, 10, 100);
		pen = new Pen();
		// With an image set under key 121, the bar draws exactly one element.
		scroll.drawBar(0, 0, 2, 100, pen);
		assertEquals(1, pen.drawn.size());
	}

	@Test
	public void screenChangeAnimationRedrawsItsPartialTargetOnInput() throws Exception {
		FormBase to = new FormBase("\u0641\u0631\u0645", StyleSheet.FORM_STYLE);
		to.item = new TextItem("\u0648\u0636\u0639\u06cc\u062a", "\u0628\u0627\u0632");
		to.addItem(to.item);
		to.attributes = style(new Object[] { new Integer(116), Boolean.TRUE });
		// Painting once lays out the target form before the animation captures it.
		to.paint(Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics());
		ScreenChangeAnimation anim = new ScreenChangeAnimation() {
			protected boolean updateAnimation(long time, long duration) {
				return true;
			}

			protected void paintAnimation(Graphics g) {
			}
		};
		// With buffers on and the target stored as pixels, a pointer press during the animation
		// must leave one int per pixel of toImage.
		anim.useBuffers = true;
		anim.storeToPixels = true;
		anim.start(style(new Object[0]), canvas, canvas.getWidth(), canvas.getHeight(), null, to, true);
		anim.handlePointerPressed(0, 0);
		assertEquals(anim.toImage.getWidth() * anim.toImage.getHeight(), anim.toPixels.length);
	}

	@Test
	public void textIsShapedWrappedAndEased() throws Exception {
		Font f = Font.getDefaultFont();
		// Three lines are cut to a maximum of two, so "…" is added to the second line: "cd"
		// becomes "cd...".
		String[] lines = TextSplitter.wrapTextLines("ab\ncd\nef", f, 100, 100, 2, "...", 0);
		assertEquals("cd...", lines[1]);
		int width = f.stringWidth("cdefgh") + 1;
		// When the width barely fits "cdefgh", the second line is shortened so that the text plus
		// "…" still fits within the width.
		lines = TextSplitter.wrapTextLines("ab\ncdefgh\nij", f, width, width, 2, "...", 0);
		assertTrue(lines[1].endsWith("...") && f.stringWidth(lines[1]) <= width);

		// The shaped number ends in U+06F0, so ASCII digits are converted; doubling the space
		// after the number doubles it in the shaped output as well.
		assertEquals(PersianTextShaper.shapeText("\u0645\u0628\u0644\u063a 100 \u0631\u06cc\u0627\u0644").replaceFirst("\u06f0 ", "\u06f0  "),
				PersianTextShaper.shapeText("\u0645\u0628\u0644\u063a  100 \u0631\u06cc\u0627\u0644"));

		// With everything else the same, raising the last argument from 2 to 3 moves the result
		// between 0 and 100 from 25 to 75.
		assertEquals(25, Interpolator.interpolate(0, 100, 1, 2, 2));
		assertEquals(75, Interpolator.interpolate(0, 100, 1, 2, 3));
	}
}

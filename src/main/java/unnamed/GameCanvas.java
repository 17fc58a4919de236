/*
 * A single full-screen canvas that acts as the app's screen navigator. initialize creates it once,
 * publishes it through StyleSheet and makes it current. setScreen then picks a style and decides
 * whether to animate before handing off to changeScreen. changeScreen either starts a
 * ScreenChangeAnimation taken from the style, swaps the current BaseCanvas panel directly, or
 * passes a non-canvas screen to the display adapter. Paint, key, pointer and size events are
 * forwarded to currentPanel, and commands go to a set handler or to the current BaseScreen. While
 * splashShowing is set, paint draws a fading splash and run advances it, and a screen requested
 * meanwhile waits in pendingScreen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * <p>
 * Displays a MIDlets.
 * </p>
 */
public class GameCanvas
		extends Canvas
		implements Runnable, CommandListener {
	/**
	 * Shared instance created by initialize. The static canvas size helpers fall back to a
	 * BlankPainter while it is still null.
	 */
	private static GameCanvas instance;
	/**
	 * Screen reported as current. During a transition it is the ScreenChangeAnimation itself,
	 * whose toScreen holds the real target.
	 */
	protected SizeListener currentScreen;
	/**
	 * Panel that receives paint and input events. It is null while a non-canvas screen is current.
	 */
	protected BaseCanvas currentPanel;
	protected MIDlet midlet;
	private DisplayAdapter displayAdapter;
	/**
	 * Cached canvas size, where zero means not yet known. getCanvasWidth and getCanvasHeight fill
	 * it from the real canvas on first use.
	 */
	private int canvasWidth;
	private int canvasHeight;
	/**
	 * Set after a panel switch, so that the repeat and release of a key pressed on the old screen
	 * are dropped.
	 */
	private boolean keyHandled;
	protected boolean transitionsEnabled = true;
	private boolean splashShowing;
	/**
	 * Current splash background colour, raised by run on each frame.
	 */
	private int splashAlpha;
	/**
	 * Screen requested while the splash was showing. run shows it once the splash ends.
	 */
	private SizeListener pendingScreen;

	private long splashStartTime;
	/**
	 * Key code of the last press. It becomes Integer.MAX_VALUE after a release or a mismatched
	 * repeat, so later repeats no longer match.
	 */
	private int lastKeyCode;
	private int keyRepeatCount;
	private boolean longPressTriggered;
	/**
	 * True while reshowCanvas runs, so the forced hide and show notifications are ignored.
	 */
	private boolean suspended;
	private ScreenCommandHandler commandHandler;
	protected int screenHeight;
	private int pointerKind = 0;
	private boolean notifyPending;
	protected boolean lastResult;
	/**
	 * Screen being switched to. It is cleared on every return path of changeScreen except the
	 * early return while the splash shows.
	 */
	private SizeListener queuedScreen;
	/**
	 * Set by the first showNotify. Until then resize does not pass size changes to the panel.
	 */
	private boolean shown;

	protected GameCanvas(MIDlet midlet, DisplayAdapter display) {
		this.midlet = midlet;
		displayAdapter = display;
		screenHeight = super.getHeight();
		setFullScreenMode(true);
	}

	/**
	 * Creates the canvas only on the first call. Later calls ignore the midlet argument and return
	 * the existing instance.
	 */
	public static GameCanvas initialize(MIDlet midlet) {
		if (instance == null) {
			DisplayWrapper display = DisplayWrapper.create(midlet);
			instance = new GameCanvas(midlet, display);
			StyleSheet.midlet = midlet;
			StyleSheet.display = instance;
			StyleSheet.canvas = instance;
			instance.splashShowing = false;
			instance.splashStartTime = System.currentTimeMillis();
			instance.displayAdapter.setCurrent(instance);
		}
		return instance;
	}

	public int getColor(int color) {
		return displayAdapter.getColor(color);
	}

	public SizeListener getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * By default the incoming screen's style, with animation on, drives the change. Leaving a
	 * BaseScreen through BACK or CANCEL turns animation off. If the outgoing screen has its own
	 * animation, its style is used instead. Example: going BACK between two animated screens
	 * passes the outgoing style with useAnimation false. Any exception is logged and the change
	 * still happens.
	 */
	public void setScreen(SizeListener screen) {
		Style style = null;
		boolean useAnimation = true;
		try {
			BaseScreen incoming = null;
			if (screen instanceof BaseScreen)
				incoming = (BaseScreen) screen;
			ScreenChangeAnimation nextChangeAnim = null;
			ScreenChangeAnimation prevChangeAnim = null;
			// A BaseScreen's lookup key and style are created on the first show that finds no
			// style.
			if (incoming != null && incoming.style == null) {
				incoming.lookupKey = incoming.createLookupKey();
				incoming.setStyle(StyleSheet.getStyle(incoming));
			}
			if (incoming != null && incoming.style != null && incoming.useTransition)
			{
				style = incoming.style;
				nextChangeAnim = (ScreenChangeAnimation) style
						.getProperty(62);
			}
			// If a transition is running, the screen being left is the transition's target, not
			// the animation.
			SizeListener displayable = currentScreen;
			if (displayable != null
				&& (displayable instanceof ScreenChangeAnimation))
				displayable = ((ScreenChangeAnimation) displayable).toScreen;
			if (displayable != null
					&& (displayable instanceof BaseScreen))
			{
				BaseScreen outgoing = (BaseScreen) displayable;
				AppCommand lastCommand = outgoing.lastCommand;
				if (lastCommand != null
				  && (lastCommand.getCommandType() == Command.BACK || lastCommand
						.getCommandType() == Command.CANCEL))
					useAnimation = false;
				if ((nextChangeAnim == null || !useAnimation || (outgoing instanceof AlertScreen))
						&& outgoing.style != null
						&& outgoing.useTransition)
				{
					prevChangeAnim = (ScreenChangeAnimation) outgoing.style
							.getProperty(62);
					// An animated incoming screen that replaces an unanimated one keeps its own
					// style and animates, even after BACK or CANCEL.
					if (nextChangeAnim != null
							&& prevChangeAnim == null)
						useAnimation = true;
					else
					{
						style = outgoing.style;
						useAnimation = false;
					}
				}
			}
		} catch (Exception e) {
			Log.log("error", "de.enough.polish.ui.Display",
					995,
					"Screen: unable to start screen change animation", e);
		}
		changeScreen(screen, useAnimation, style);
	}

	/**
	 * Records the target in queuedScreen, and while the splash shows only parks it in
	 * pendingScreen. Otherwise a BaseCanvas target either starts the style's transition or is
	 * swapped in directly, and any other screen goes to the display adapter. Requesting the
	 * current screen again only repaints.
	 */
	public void changeScreen(SizeListener screen, boolean useAnimations,
							 Style style) {
		queuedScreen = screen;
		if (splashShowing) {
			pendingScreen = screen;
			return;
		}
		if (screen != currentScreen) {
			if (screen instanceof AlertScreen
					&& currentScreen != screen) {
				// An alert without a follow-up screen returns to the screen that was current
				// before it, looking through a running transition to its target.
				AlertScreen alert = (AlertScreen) screen;
				if (alert.nextDisplayable == null) {
					SizeListener previousScreen = instance.currentScreen;
					if (previousScreen instanceof ScreenChangeAnimation)
						previousScreen = ((ScreenChangeAnimation) previousScreen).toScreen;
					alert.nextDisplayable = previousScreen;
				}
			}
			if (screen != null
					&& (screen instanceof BaseCanvas)) {
				BaseCanvas panel;
				// A transition that is still running is cancelled and its animated screen hidden.
				// The new screen is then swapped in directly, without a new animation.
				if (currentPanel instanceof ScreenChangeAnimation) {
					ScreenChangeAnimation anim = (ScreenChangeAnimation) currentPanel;
					anim.cancel();
					if (anim.animatedScreen != null)
						anim.animatedScreen.hideCanvas();
				} else if (transitionsEnabled && style != null) {
					try {
						ScreenChangeAnimation nextChangeAnim = (ScreenChangeAnimation) style
								.getProperty(62);
						SizeListener previousScreen = currentScreen;
						BaseScreen nextScreen = null;
						if (screen instanceof BaseScreen)
							nextScreen = (BaseScreen) screen;
						if (nextChangeAnim != null) {
							int width = canvasWidth;
							int height = canvasHeight;
							// Falls back to the measured canvas size when no size has been
							// recorded yet.
							if (width == 0) {
								width = getCanvasWidth();
								height = getCanvasHeight();
							}
							currentScreen = screen;
							nextChangeAnim.start(style, this, width,
									height, previousScreen, screen,
									useAnimations);
							// An animation that finishes inside start is installed briefly. It is
							// then replaced through a recursive, non-animated changeScreen to the
							// target, which cancels and hides the animation panel.
							if (nextChangeAnim.finished)
							{
								currentPanel = nextChangeAnim;
								currentScreen = nextChangeAnim;
								changeScreen(screen, false, null);
							} else {
								currentPanel = nextChangeAnim;
								currentScreen = nextChangeAnim;
								if (nextScreen != null)
									nextScreen.showCanvas();
								if (previousScreen instanceof BaseCanvas)
									((BaseCanvas) previousScreen)
											.hideCanvas();
								nextChangeAnim.showCanvas();
							}
							// Makes the canvas current if another displayable is showing;
							// otherwise a repaint is enough.
							if (!super.isShown())
							{
								displayAdapter.setCurrent(this);
							} else
							{
								super.repaint();
							}
							queuedScreen = null;
							return;
						}
					} catch (Throwable e) {
						Log.log("error",
								"de.enough.polish.ui.Display",
								1184,
								"Display: unable to start screen change animation",
								e);
					}
				}
				// The incoming panel is told about showing and size only when the canvas is
				// visible. Otherwise showNotify does this later.
				if (super.isShown()) {
					if (commandHandler != null)
						commandHandler = null;
					if (screen instanceof BaseCanvas)
						((BaseCanvas) screen).showCanvas();
					if (canvasWidth != 0)
						screen.sizeChanged(canvasWidth, canvasHeight);
				}
				panel = currentPanel;
				currentPanel = (BaseCanvas) screen;
				currentScreen = screen;
				if (panel != null)
					panel.hideCanvas();
				// A non-BaseScreen panel clears StyleSheet.activeScreen unless it already is this
				// screen.
				if (StyleSheet.activeScreen != screen
						&& !(screen instanceof BaseScreen))
					StyleSheet.activeScreen = null;
				keyHandled = true;
				if (!super.isShown())
				{
					displayAdapter.setCurrent(this);
				} else
				{
					super.repaint();
				}
				queuedScreen = null;
				return;
			}
			// A non-canvas screen is shown by the display adapter itself, after the old panel is
			// hidden. A null screen is passed on without touching the panel or currentScreen.
			if (screen != null) {
				BaseCanvas panel = currentPanel;
				if (panel != null) {
					currentPanel = null;
					panel.hideCanvas();
				}
				currentScreen = screen;
			}
			displayAdapter.setCurrent(screen);
			queuedScreen = null;
			return;
		}
		super.repaint();
		queuedScreen = null;
	}

	public void setCurrent(SizeListener screen) {
		setScreen(screen);
	}

	public void show(SizeListener screen) {
		setScreen(screen);
	}

	public void navigateTo(SizeListener screen) {
		setScreen(screen);
	}

	public void navigate(SizeListener screen) {
		setScreen(screen);
	}

	/**
	 * A null nextScreen keeps the alert's existing follow-up, which changeScreen fills with the
	 * previous screen if it is still null.
	 */
	public void showDialog(AlertScreen message, SizeListener nextScreen) {
		if (nextScreen != null)
			message.nextDisplayable = nextScreen;
		setScreen(message);
	}

	public void invokeLater(Runnable r) {
		displayAdapter.callSerially(r);
	}

	public boolean flashBacklight(int duration) {
		return displayAdapter.flashBacklight(duration);
	}

	/**
	 * Game actions of the direction keys never count as soft keys. Otherwise a fixed set of device
	 * key codes is matched.
	 */
	public final boolean isLeftKey(int keyCode, int gameAction) {
		if (gameAction == LEFT || gameAction == RIGHT || gameAction == UP
				|| gameAction == DOWN)
			return false;
		if (keyCode == -6 || keyCode == -21 || keyCode == 21
				|| keyCode == 57345 || keyCode == -1
				|| keyCode == -202)
			return true;
		return false;
	}

	public final boolean isRightKey(int keyCode, int gameAction) {
		if (gameAction == LEFT || gameAction == RIGHT || gameAction == UP
				|| gameAction == DOWN)
			return false;
		if (keyCode == -7 || keyCode == -22 || keyCode == 22
				|| keyCode == 57346 || keyCode == -4
				|| keyCode == -203)
			return true;
		return false;
	}

	public final boolean isUnusedKey(int keyCode, int gameAction) {
		if (gameAction == LEFT || gameAction == RIGHT || gameAction == UP
				|| gameAction == DOWN)
			return false;
		return false;
	}

	public boolean isGameKey(int keyCode, int gameAction) {
		return isLeftKey(keyCode, gameAction)
				|| isRightKey(keyCode, gameAction)
				|| isUnusedKey(keyCode, gameAction);
	}

	/**
	 * When the canvas gives no action and the platform reports 1, key code -5 becomes FIRE. FIRE
	 * is then cleared when it comes from the number 5 key or a soft key, so those keys never act
	 * as fire.
	 */
	public int getGameAction(int keyCode) {
		int action = super.getGameAction(keyCode);
		if (action == 0 && keyCode == -5
				&& PlatformUtil.getPlatform() == 1)
			action = FIRE;
		if (action == FIRE
				&& (isLeftKey(keyCode, action) || isRightKey(
				keyCode, action)))
			action = 0;
		if (action == FIRE) {
			if (keyCode == KEY_NUM5)
				action = 0;
			else if (isLeftKey(keyCode, action)
					|| isRightKey(keyCode, action))
				action = 0;
		}
		return action;
	}

/**
 * While the splash shows, fills the canvas with the current splash colour, draws two centred text
 * lines and queues run on the display thread. Each repaint therefore schedules the next fade step.
 * Otherwise the current panel paints, and nothing is drawn when there is no panel.
 */
protected void paint(Graphics g) {
		if (splashShowing) {
			int color = splashAlpha;
			g.setColor(color);
			g.fillRect(0, 0, canvasWidth, canvasHeight);
			g.setColor(0);
			Font font = g.getFont();
			g.drawString("powered by", canvasWidth / 2,
					canvasHeight / 2 - 2, Graphics.BOTTOM | Graphics.HCENTER);
			g.drawString("J2ME Polish", canvasWidth / 2,
					canvasHeight / 2 + font.getHeight() + 2, Graphics.BOTTOM | Graphics.HCENTER);
			displayAdapter.callSerially(this);
			return;
		}
		if (currentPanel != null)
			currentPanel.paint(g);
	}

	public static GameCanvas getInstance() {
		return instance;
	}

	public static void setFullScreen(boolean fullScreen) {
		if (instance != null)
			instance.setFullScreenMode(fullScreen);
	}

	/**
	 * Setting a handler also makes this canvas its own command listener. changeScreen clears the
	 * handler when it shows a panel on the visible canvas.
	 */
	public void setCommandHandler(ScreenCommandHandler h) {
		commandHandler = h;
		super.setCommandListener(this);
	}

	/**
	 * While reshowCanvas runs, the forced re-show must not dismiss or reshow the panel.
	 */
	protected void hideNotify() {
		if (suspended)
			return;
		if (currentPanel != null)
			currentPanel.dismiss();
	}

	/**
	 * Restores full-screen mode, creates the shared animation loop on the first show, measures the
	 * canvas and shows the panel at the known size. The loop is started last, after the panel is
	 * ready. shown is set even during reshowCanvas.
	 */
	protected void showNotify() {
		shown = true;
		if (suspended)
			return;
		if (screenHeight == 0)
			screenHeight = super.getHeight();
		super.setFullScreenMode(true);
		boolean initAnimationThread = StyleSheet.animationThread == null;
		if (initAnimationThread)
			StyleSheet.animationThread = new AnimationLoop();
		getCanvasWidth();
		getCanvasHeight();
		if (currentPanel != null) {
			currentPanel.showCanvas();
			if (canvasWidth != 0)
				currentPanel.sizeChanged(canvasWidth, canvasHeight);
		}
		if (initAnimationThread)
			StyleSheet.animationThread.start();
	}

/**
 * A press wakes threads waiting on this canvas when setNotifyPending was set. It then starts a new
 * key sequence for keyRepeated and keyReleased.
 */
protected void keyPressed(int keyCode) {
		setPointerKind(1);
		if (notifyPending) {
			notifyPending = false;
			synchronized (this) {
				super.notifyAll();
			}
		}
		lastKeyCode = keyCode;
		keyHandled = false;
		if (currentPanel != null)
			lastResult = currentPanel.handleKeyPressed(keyCode);
	}

  	protected void keyRepeated(int keyCode) {
		// Repeats are dropped after a screen change and when the code differs from the last
		// pressed key. More than 100 mismatched repeats start a reset thread and reshowCanvas,
		// once, until longPressTriggered is cleared.
		if (currentPanel == null||keyHandled)
			return;
		if (keyCode != lastKeyCode) {
			lastKeyCode = Integer.MAX_VALUE;
			if (!longPressTriggered) {
				// Example: with the last press code 50, each repeat of 52 counts one. The 101st
				// starts the reset thread and the forced re-show.
				keyRepeatCount++;
				if (keyRepeatCount > 100) {
					longPressTriggered = true;
					new ResetThread(this).start();
					reshowCanvas();
				}
			}
			return;
		}
		lastResult = currentPanel.handleKeyRepeated(keyCode);
	}

	/**
	 * Runs the repeat handling once for the last key.
	 */
	void handleKeyRepeat() {
		keyRepeated(lastKeyCode);
	}

	/**
	 * A release always ends the key sequence. A release marked handled by a screen change is
	 * consumed without reaching the panel.
	 */
	protected void keyReleased(int keyCode) {
		lastKeyCode = Integer.MAX_VALUE;
		if (keyHandled) {
			keyHandled = false;
			return;
		}
		if (currentPanel != null)
			lastResult = currentPanel.handleKeyReleased(keyCode);
	}

	/**
	 * Pointer presses wake waiting threads the same way key presses do.
	 */
	protected void pointerPressed(int x, int y) {
		setPointerKind(0);
		if (notifyPending) {
			notifyPending = false;
			synchronized (this) {
				super.notifyAll();
			}
		}
		if (currentPanel != null)
			lastResult = currentPanel.handlePointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (currentPanel != null)
			lastResult = currentPanel.handlePointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (currentPanel != null)
			lastResult = currentPanel.handlePointerDragged(x, y);
	}

	public void sizeChanged(int width, int height) {
		resize(width, height, false);
	}

	/**
	 * Records the new size even before the first show, but the panel is told only after showNotify
	 * has run.
	 */
	public void resize(int width, int height, boolean init) {
		canvasWidth = width;
		canvasHeight = height;
		if (currentPanel != null && shown)
			currentPanel.sizeChanged(width, height);
		super.repaint();
	}

	/**
	 * Returns the cached height, measuring and caching it on first use. Before initialize it
	 * measures a new BlankPainter instead and caches nothing.
	 */
	public static int getCanvasHeight() {
		int height = 0;
		if (instance != null)
		{
			height = instance.canvasHeight;
			if (height == 0)
			{
				height = instance.getHeight();
				instance.canvasHeight = height;
			}
		}
		else
			height = new BlankPainter().getHeight();
		return height;
	}

	/**
	 * Same caching scheme as getCanvasHeight, for the width.
	 */
	public static int getCanvasWidth() {
		int width = 0;
		if (instance != null)
		{
			width = instance.canvasWidth;
			if (width == 0)
			{
				width = instance.getWidth();
				instance.canvasWidth = width;
			}
		}
		else
			width = new BlankPainter().getWidth();
		return width;
	}

	public void repaintRegion(int x, int y, int width, int height) {
		super.repaint(x, y, width, height);
	}

	public void repaintAll() {
		super.repaint();
	}

	/**
	 * Proxied commands are unwrapped first. Only AppCommands are dispatched: to the registered
	 * handler if there is one, otherwise to the current BaseScreen panel.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (command instanceof CommandProxy)
			command = ((CommandProxy) command).getCommand();
		if (command instanceof AppCommand) {
			if (commandHandler != null)
				commandHandler.onCommand((AppCommand) command,
						currentScreen);
			else if (currentPanel instanceof BaseScreen)
				((BaseScreen) currentPanel).handleCommand((AppCommand) command);
		}
	}

	/**
	 * Blocks the calling thread for about 600 ms. It suspends notification handling, queues a
	 * RefreshTask on the display thread, waits, makes the canvas current again and waits briefly
	 * before resuming. When called from keyRepeated, the key event thread is blocked for that
	 * time.
	 */
	public void reshowCanvas() {
		suspended = true;
		RefreshTask task = new RefreshTask(this);
		displayAdapter.callSerially(task);
		try {
			Thread.sleep(500L);
		} catch (Exception e) {
		}
		displayAdapter.setCurrent(this);
		try {
			Thread.sleep(100L);
		} catch (Exception e) {
		}
		suspended = false;
	}

	/**
	 * Performs one splash fade step. While the raised colour stays below 16777215 and no more than
	 * 1500 ms have passed since initialize, it stores the colour and repaints. Otherwise it ends
	 * the splash. The flag is cleared before setScreen, so the parked screen is shown rather than
	 * parked again.
	 */
	public void run() {
		int nextAlpha = splashAlpha + 197379;
		if (nextAlpha < 16777215&& System.currentTimeMillis() - splashStartTime <= 1500L)
		{
			splashAlpha = nextAlpha;
			super.repaint();
		} else
		{
			splashShowing = false;
			if (pendingScreen != null)
			{
				setScreen(pendingScreen);
				pendingScreen = null;
			}
		}
	}

	protected void setNotifyPending(boolean notifyPending) {
		this.notifyPending = notifyPending;
	}

	private void setPointerKind(int pointerKind) {
		this.pointerKind = pointerKind;
	}

	// Accessors for the key-repeat state.
	static int setKeyRepeatCount(GameCanvas canvas, int keyRepeatCount) {
		canvas.keyRepeatCount = keyRepeatCount;
		return keyRepeatCount;
	}

	static boolean setLongPressTriggered(GameCanvas canvas, boolean longPressTriggered) {
		canvas.longPressTriggered = longPressTriggered;
		return longPressTriggered;
	}

}

/*
 * An abstract screen that holds its own commands, title and command handler, and sends them to the
 * GameCanvas singleton, which does the real drawing and input. showCanvas pushes commands, handler
 * and title to that canvas and marks the screen shown. hideCanvas takes back commands that the
 * canvas's current panel does not also hold. Adding, removing and retitling reach the canvas right
 * away only while shown; otherwise they wait for the next showCanvas. Each handle* input method
 * calls its matching on* hook and returns true, so subclasses override the hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseCanvas implements SizeListener {
    private ScreenCommandHandler commandHandler;
    boolean shown;
    public CommandList commands;
    String title;

    protected BaseCanvas() {
    }

    /**
     * Gives false when no GameCanvas instance exists yet, instead of failing.
     */
    public boolean hasPointerSupport() {
        GameCanvas canvas = GameCanvas.getInstance();
        return canvas != null && canvas.hasPointerEvents();
    }

    public int keyCodeFor(int gameAction) {
        return GameCanvas.getInstance().getKeyCode(gameAction);
    }

    public String keyNameFor(int keyCode) {
        return GameCanvas.getInstance().getKeyName(keyCode);
    }

    /**
     * Any exception from the platform lookup is turned into 0.
     */
    public int gameActionFor(int keyCode) {
        try {
            return GameCanvas.getInstance().getGameAction(keyCode);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setFullScreen(boolean fullScreen) {
        try {
            GameCanvas.setFullScreen(fullScreen);
        } catch (Exception e) {
            Log.log("error", "de.enough.polish.ui.Canvas", 657, "Unable to switch to fullscreen mode ", e);
        }
    }

    protected void onKeyPressed(int keyCode) {
    }

    protected void onKeyReleased(int keyCode) {
    }

    protected void onKeyRepeated(int keyCode) {
    }

    protected void onPointerPressed(int x, int y) {
    }

    protected void onPointerReleased(int x, int y) {
    }

    protected void onPointerDragged(int x, int y) {
    }

    protected boolean handleKeyPressed(int keyCode) {
        onKeyPressed(keyCode);
        return true;
    }

    protected boolean handleKeyReleased(int keyCode) {
        onKeyReleased(keyCode);
        return true;
    }

    protected boolean handleKeyRepeated(int keyCode) {
        onKeyRepeated(keyCode);
        return true;
    }

    protected boolean handlePointerPressed(int x, int y) {
        onPointerPressed(x, y);
        return true;
    }

    protected boolean handlePointerReleased(int x, int y) {
        onPointerReleased(x, y);
        return true;
    }

    protected boolean handlePointerDragged(int x, int y) {
        onPointerDragged(x, y);
        return true;
    }

    public void repaintRegion(ClipRegion region) {
        GameCanvas canvas = GameCanvas.getInstance();
        if (canvas != null) {
            canvas.repaintRegion(region.getMinX(), region.getMinY(), region.getWidth(), region.getHeight());
        }
    }

    public final void flushRepaint() {
        GameCanvas canvas = GameCanvas.getInstance();
        if (canvas != null) {
            canvas.repaintAll();
        }
    }

    public final void serviceRepaintsNow() {
        GameCanvas.getInstance().serviceRepaints();
    }


    protected void showCanvas() {
        GameCanvas canvas = GameCanvas.getInstance();
        // Full-screen mode is used only when the screen has neither a command list nor a title.
        canvas.setFullScreenMode(this.commands == null && this.title == null);
        if (this.commands != null) {
            Object[] cmds = this.commands.toArray();
            // Commands are added in array order until the first null entry. A null ends the walk
            // early but finishes the same way as the normal end. The handler is passed to the
            // canvas only when a command list exists.
            for (int i = 0; i < cmds.length; i++) {
                AppCommand cmd = (AppCommand) cmds[i];
                if (cmd != null) {
                    canvas.addCommand(cmd);
                } else {
                    canvas.setCommandHandler(this.commandHandler);
                    canvas.setTitle(this.title);
                    this.shown = true;
                    onShown();
                    return;
                }
            }
            canvas.setCommandHandler(this.commandHandler);
        }
        canvas.setTitle(this.title);
        this.shown = true;
        onShown();
    }

    protected void hideCanvas() {
        if (this.commands != null) {
            Object[] cmds = this.commands.toArray();
            GameCanvas instance = GameCanvas.getInstance();
            BaseCanvas baseCanvas = instance.currentPanel;
            for (int i = 0; i < cmds.length; i++) {
                AppCommand cmd = (AppCommand) cmds[i];
                if (cmd == null) {
                    break;
                }
                // A command stays on the canvas if the panel now current there also holds it, so
                // commands shared between screens survive the switch.
                if (baseCanvas == null || baseCanvas.commands == null || !baseCanvas.commands.holds(cmd)) {
                    instance.removeCommand(cmd);
                }
            }
        }
        this.shown = false;
        onHidden();
    }

    /**
     * Hides first, so commands are removed and onHidden runs before onDismissed.
     */
    protected void dismiss() {
        hideCanvas();
        onDismissed();
    }

    protected void onShown() {
    }

    protected void onHidden() {
    }

    protected void onDismissed() {
    }

    protected abstract void paint(Graphics graphics);

    public void sizeChanged(int width, int height) {
    }

    public boolean isShown() {
        return this.shown;
    }

    public int getScreenWidth() {
        return GameCanvas.getCanvasWidth();
    }

    public int getScreenHeight() {
        // With a command list the canvas's own screenHeight field is used; without one, the static
        // full canvas height is used.
        if (this.commands != null) {
            return GameCanvas.getInstance().screenHeight;
        }
        return GameCanvas.getCanvasHeight();
    }

    public void setCommandHandler(ScreenCommandHandler commandHandler) {
        this.commandHandler = commandHandler;
    }

    public ScreenCommandHandler getCommandHandler() {
        return this.commandHandler;
    }


    public void addCanvasCommand(AppCommand cmd) {
        if (this.commands == null) {
            this.commands = new CommandList();
        }
        // Membership is tested before add, because afterwards contains would always be true. The
        // canvas gets the command only on its first addition while shown.
        boolean isNew = false;
        if (!this.commands.contains(cmd)) {
            isNew = true;
        }
        this.commands.add(cmd);
        if (isNew && this.shown) {
            GameCanvas.getInstance().addCommand(cmd);
        }
    }

    public void removeCanvasCommand(AppCommand cmd) {
        if (this.commands != null) {
            this.commands.remove(cmd);
            // The canvas loses the command only if no copy is left in the list after one removal.
            if (this.shown && !this.commands.contains(cmd)) {
                GameCanvas.getInstance().removeCommand(cmd);
            }
        }
    }

    /**
     * Null when no command was ever added, not an empty array.
     */
    public Object[] getCommands() {
        if (this.commands == null) {
            return null;
        }
        return this.commands.toArray();
    }

    public void setCanvasTitle(String title) {
        this.title = title;
        // While hidden, the title is only stored and reaches the canvas on the next showCanvas.
        if (this.shown) {
            GameCanvas.getInstance().setTitle(title);
        }
    }

    public String getTitle() {
        return this.title;
    }
}

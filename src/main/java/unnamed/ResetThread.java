/*
 * Thread that runs a canvas's key-repeat handling once, then resets its repeat count and
 * long-press flag.
 */
package unnamed;

class ResetThread extends Thread {

    private final GameCanvas target;

    ResetThread(GameCanvas canvas) {
        target = canvas;
    }

    public void run() {
        target.handleKeyRepeat();
        GameCanvas.setKeyRepeatCount(target, 0);
        GameCanvas.setLongPressTriggered(target, false);
    }
}

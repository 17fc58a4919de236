/*
 * Passes every command to the BaseScreen's handleCommand and ignores the screen argument.
 */
package unnamed;

class ActionForwarder
        implements ScreenCommandHandler {
    private final BaseScreen controller;

    ActionForwarder(BaseScreen controller) {
        this.controller = controller;
    }

    public void onCommand(AppCommand cmd, SizeListener screen) {
        controller.handleCommand(cmd);
    }
}

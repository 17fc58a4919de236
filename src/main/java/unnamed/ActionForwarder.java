package unnamed;

class ActionForwarder
        implements ScreenCommandHandler {
    private final Dispatcher controller;

    ActionForwarder(Dispatcher controller) {
        this.controller = controller;
    }

    /**
     * Passes on only the command; the source window is dropped.
     */
    public void onCommand(AppCommand cmd, SizeListener srcWindow) {
        controller.handleCommand(cmd);
    }
}

/*
 * Handles screen commands by identity: only the cancel command given at construction returns the
 * owning AppState to its default screen, and any other command is ignored.
 */
package unnamed;

class CancelListener implements ScreenCommandHandler {
    private final AppCommand cancelCmd;
    private final AppState outer;

    CancelListener(AppState outer, AppCommand cancelCmd) {
        this.outer = outer;
        this.cancelCmd = cancelCmd;
    }

    @Override
    public void onCommand(AppCommand command, SizeListener displayable) {
        if (command == this.cancelCmd) {
            AppState.showDefaultScreenFor(this.outer);
        }
    }
}

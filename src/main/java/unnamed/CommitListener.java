/*
 * Reacts only to the commit command given at construction, compared by identity: it closes the
 * owning state's log and then shows the next screen.
 */
package unnamed;

class CommitListener implements ScreenCommandHandler {
    private final AppState outer;
    private final AppCommand commitCmd;

    CommitListener(AppState outer, AppCommand commitCmd) {
        this.outer = outer;
        this.commitCmd = commitCmd;
    }

    @Override
    public void onCommand(AppCommand command, SizeListener displayable) {
        if (command == this.commitCmd) {
            this.outer.closeLog();
            AppState.showNextScreenFor(this.outer);
        }
    }
}

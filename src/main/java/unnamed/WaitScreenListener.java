package unnamed;

/**
 * The wait screen's cancel: a request not sent yet is not sent (AsyncFetch sees busy), one already
 * out is marked cancelled so that its reply is dropped; then the next screen is shown.
 */
class WaitScreenListener implements ScreenCommandHandler {
	private final AppState outer;
	private final AppCommand cancelCmd;

	WaitScreenListener(AppState outer, AppCommand cancelCmd) {
		this.outer = outer;
		this.cancelCmd = cancelCmd;
	}

	public void onCommand(AppCommand command, SizeListener displayable) {
		if (command == this.cancelCmd) {
			this.outer.setBusy(true);
			this.outer.closeLog();
			AppState.showNextScreenFor(this.outer);
		}
	}
}

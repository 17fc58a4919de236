package unnamed;

class FirstLoginListener implements ScreenCommandHandler {

    private final BaseController owner;

    FirstLoginListener(BaseController owner) {
        this.owner = owner;
    }

    /**
     * A stored first-login value of 0 opens the first-login screen. Any other value opens the
     * main menu; the command is not checked.
     */
    public void onCommand(AppCommand c, SizeListener screen) {
        if (owner.app.getConfiguration().getFirstLogin() == 0) {

            owner.app.getNavigator().navigateTo(owner.app.getMainMenu()
                    .getPasswordForm());
        } else {
            owner.app.getNavigator().navigateTo(owner.app.getMainMenu());
        }
    }
}

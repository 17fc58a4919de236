package unnamed;

class LoginListener implements ScreenCommandHandler {

    private final BaseController owner;

    LoginListener(BaseController owner) {
        this.owner = owner;
    }

    /**
     * Only backItem is handled; every other command is ignored.
     */
    public void onCommand(AppCommand c, SizeListener d) {
        if (c == owner.backItem) {
            BaseController.openMain(owner);
        }
    }
}

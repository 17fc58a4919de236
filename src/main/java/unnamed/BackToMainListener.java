/*
 * Opens the main screen when the owner's back command arrives; any other command is ignored.
 */
package unnamed;

class BackToMainListener implements ScreenCommandHandler {

    private final BaseController owner;

    BackToMainListener(BaseController owner) {
        this.owner = owner;
    }

    public void onCommand(AppCommand c, SizeListener screen) {
        if (c == owner.backItem) {
            BaseController.openMain(owner);
        }
    }
}

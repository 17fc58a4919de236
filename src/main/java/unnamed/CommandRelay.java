package unnamed;

/**
 * Every command, whatever screen it comes from, only shows the handler's login form.
 */
class CommandRelay implements ScreenCommandHandler
{
	private final BaseAccountController handler;
	
    CommandRelay(BaseAccountController handler)
    {
        this.handler = handler;
    }

    /**
     * Forwards any command to the handler's showLoginForm.
     * 
     * @param cmd
     * @param screen
     */
    public void onCommand(AppCommand cmd, SizeListener screen) 
    {
        handler.showLoginForm();
    }
}

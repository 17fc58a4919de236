package unnamed;

public class FirstRunController extends BaseController
{
    private static FirstRunController instance;
    public AppCommand yesButton = new AppCommand("بله", 2, 10);
    public AppCommand noButton = new AppCommand("خیر", 4, 10);
    public FormItem statusLabel;

    private FirstRunController()
    {
    }

    public static FirstRunController getInstance()
    {
        if (instance == null)
        {
            instance = new FirstRunController();
        }
        return instance;
    }

    /**
     * Yes starts the send flow, no shows BankHelpScreen, cancel shows MobileRegistrationForm, and
     * any other command exits.
     */
    public void onCommand(AppCommand paramCommand, SizeListener paramCommandListener)
    {
        if (paramCommand == this.yesButton)
        {
            openHome();
        }
        else if (paramCommand == this.noButton)
        {
            showHistory();
        }
        else if (paramCommand == this.cancelItem)
        {
            showDetails();
        }
        else
        {
            onExit();
        }
    }

    private void openHome()
    {
        // Stores the pending request first, so it is already set when the default info screen is
        // shown.
        this.app.setActivationForm(new ActivationForm(ActivationController.getInstance()));

        this.app.getNavigator().show(this.app.getActivationForm());
    }

    private void showDetails()
    {
        MobileRegistrationForm mobileRegistrationItem = new MobileRegistrationForm(this);
        this.app.getNavigator().show(mobileRegistrationItem);
    }

    private void showHistory()
    {
        BankHelpScreen bankHelpScreen = new BankHelpScreen(this);
        this.app.getNavigator().show(bankHelpScreen);
    }
}

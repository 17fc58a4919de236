/*
 * A lazily created single instance that answers the commands of the first-run screens and moves
 * the navigator to the next screen. Each screen is built anew on every command, and only the
 * activation form is also kept on app.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class FirstRunController extends BaseController
{
    private static FirstRunController instance;
    public AppCommand yesButton = new AppCommand("بله", Command.BACK, 10);
    public AppCommand noButton = new AppCommand("خیر", Command.OK, 10);
    public TextItem messageLabel;

    private FirstRunController()
    {
    }

    public static FirstRunController getInstance()
    {
        // Created on the first call; later calls return that same object.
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
    public void onCommand(AppCommand c, SizeListener screen)
    {
        if (c == this.yesButton)
        {
            openActivation();
        }
        else if (c == this.noButton)
        {
            showHelp();
        }
        else if (c == this.cancelItem)
        {
            showQuestion();
        }
        else
        {
            onExit();
        }
    }

    private void openActivation()
    {
        // Stores the activation form first, so it is already set when it is shown.
        this.app.setActivationForm(new ActivationForm(ActivationController.getInstance()));

        // The form is read back from app rather than held locally, so the navigator shows whatever
        // app now holds.
        this.app.getNavigator().show(this.app.getActivationForm());
    }

    private void showQuestion()
    {
        MobileRegistrationForm question = new MobileRegistrationForm(this);
        this.app.getNavigator().show(question);
    }

    private void showHelp()
    {
        BankHelpScreen bankHelpScreen = new BankHelpScreen(this);
        this.app.getNavigator().show(bankHelpScreen);
    }
}

/*
 * Drives the activation form. The send command checks the user name field, stores the name on the
 * app and starts a StartupTask, and the reply later arrives through onEvent. A successful reply
 * stores the returned access value in the configuration and saves it under "_cfg". It then
 * exchanges keys using the returned name, activates secure storage and opens the login form. A
 * failure reply goes to handleResult, and any exception shows an error message.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton controller of the activation form, created lazily on the first getInstance call
 * without synchronisation.
 */
public class ActivationController extends BaseController {
    private static ActivationController instance;
    public AppCommand sendButton = new AppCommand("\u0627\u0631\u0633\u0627\u0644", Command.BACK, 10);
    public TextField userNameField;
    private StartupTask activationTask;

    private ActivationController() {
        super();
    }

    public static ActivationController getInstance() {
        if (instance == null)
            instance = new ActivationController();
        return instance;
    }

    @Override
    public void onCommand(AppCommand command, SizeListener screen) {
        // Commands are matched by identity, so only this instance's sendButton triggers
        // validation; any command other than send or exit re-shows the current screen.
        if (command == sendButton)
            validate();
        else if (command == exitItem)
            onExit();
        else
            app.getNavigator().setCurrent(app.getNavigator().getCurrentScreen());
    }

    private void validate() {
        // An empty user name field only shows an error, and nothing is sent.
        if (StringUtils.isEmpty(userNameField.getText()))
            userNameField.setError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
        else
            send();
    }

    private void send() {
        app.setUserName(userNameField.getText());
        // Each send creates a new StartupTask and overwrites this field, so repeated sends start
        // separate tasks.
        activationTask = new StartupTask();
        activationTask.start();
    }

    @Override
    public void onEvent(String reply, ServiceType type) {
        try {
            // fetch turns the raw reply and its service type into a Response.
            Response response = (Response) NetworkSession.getInstance().fetch(reply, type);

            // Otherwise the response must be an ActivationResponse.
            if (isFailure(response)) {
                handleResult(response, false);
            } else {
                ActivationResponse activation = (ActivationResponse) response;
                app.getConfiguration().setUserAccessParam(activation.getValue());
                saveConfigQuiet(app.getConfiguration(), "_cfg");
                CryptoUtil.exchangeKeys(activation.getName());
                SecureStorage.activate();
                openLoginForm();
            }
        } catch (Exception e) {
            // Any exception from fetch, the cast or the activation steps ends here, so a partly
            // completed activation (for example, configuration saved but keys not exchanged) shows
            // only this message.
            showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
        }
    }

    public synchronized void openLoginForm() {
        // The LoginForm constructor stores new fields on the LoginController singleton before the
        // form becomes the current screen.
        app.setLoginForm(new LoginForm(LoginController.getInstance()));
        app.getNavigator().setCurrent(app.getLoginForm());
    }

}

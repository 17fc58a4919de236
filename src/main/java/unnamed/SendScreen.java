package unnamed;

/**
 * Singleton screen, created lazily on the first getInstance call without synchronisation.
 */
public class SendScreen extends BaseController {
    private static SendScreen instance;
    public AppCommand sendButton = new AppCommand("\u0627\u0631\u0633\u0627\u0644", 2, 10);
    public TextField fileField;
    private StartupTask sendProgress;

    private SendScreen() {
        super();
    }

    public static SendScreen getInstance() {
        if (instance == null)
            instance = new SendScreen();
        return instance;
    }

    @Override
    public void onCommand(AppCommand command, SizeListener display) {
        // Any command other than send or exit returns to the app's current screen.
        if (command == sendButton)
            validate();
        else if (command == exitItem)
            onExit();
        else
            app.getNavigator().setCurrent(app.getNavigator().getCurrentScreen());
    }

    private void validate() {
        // An empty file field only shows an error, and nothing is sent.
        if (StringUtils.isEmpty(fileField.getText()))
            fileField.setError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
        else
            send();
    }

    private void send() {
        app.setServerAddress(fileField.getText());
        sendProgress = new StartupTask();
        sendProgress.start();
    }

    @Override
    public void onEvent(String result, ServiceType task) {
        try {
            // Any exception here, including a failed cast, ends in the generic error message.
            Response response = (Response) NetworkSession.getInstance().fetch(result, task);

            // Otherwise the response must be a StringPairHolder.
            if (isForeignResult(response)) {
                handleResult(response, false);
            } else {
                StringPairHolder message = (StringPairHolder) response;
                // The access parameter is saved before the key exchange, so it stays stored even
                // if the exchange then fails.
                app.getConfiguration().setUserAccessParam(message.getValue());
                saveConfigQuiet(app.getConfiguration(), "_cfg");
                CryptoUtil.exchangeKeys(message.getName());
                SecureStorage.activate();
                openHome();
            }
        } catch (Exception e) {
            showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
        }
    }

    public synchronized void openHome() {
        app.setLoginInfo(new SetupForm(ScreenContext.getInstance()));
        app.getNavigator().setCurrent(app.getLoginInfo());
    }

}

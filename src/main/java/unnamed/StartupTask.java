package unnamed;

/**
 * Sends the activation request: the user name typed on the activation form and the token of this
 * phone's new key.
 */
public class StartupTask extends Thread {

	public void run() {
		try {
			KeyValueEntry request = new KeyValueEntry();
			request.setDescription(AppState.getInstance().getUserName());
			request.setKey(TokenGenerator.generateToken());
			NetworkSession.getInstance().send(request, null);
		} catch (Exception e) {
			e.printStackTrace();
			ActivationController.getInstance().showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}
}

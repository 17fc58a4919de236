package unnamed;

import java.util.Date;

/**
 * Singleton controller of tracking: the list of logged requests (StatusListScreen) and the receipt
 * of the chosen one. A request whose result is still unknown is asked of the bank first.
 */
public class ActionHandler extends BaseController {

	private static ActionHandler instance;

	public CommandListener3 commandListener = this;

	private ActionHandler() {
	}

	public static ActionHandler getInstance() {
		if (instance == null) {
			instance = new ActionHandler();
		}
		return instance;
	}

	/**
	 * Select on the list opens the chosen request; back on the receipt returns to a refreshed list,
	 * back on the list to the menu.
	 */
	public void onCommand(AppCommand c, SizeListener screen) {
		StatusListScreen list = app.getConnectionState();
		if (c == BaseMenu.SELECT) {
			ChoiceItem item = list.getItemAt(list.getSelectedIndex());
			app.setCurrentMessage(list.getItem(item));
			if ("-1".equals(list.getStatus(item))) {
				track(app.getCurrentMessage());
			} else {
				app.getNavigator().setScreen(new TrackingReceiptItem(this));
			}
		} else if (c == backCommand) {
			app.getUserSession().setNicknameForm(new StatusListScreen(this));
			app.getNavigator().setScreen(app.getUserSession().getNicknameForm());
		} else if (c == backItem) {
			app.getNavigator().setScreen(app.getUserSession());
		} else {
			super.onCommand(c, screen);
		}
	}

	/** Asks the bank for the result of the logged request, by its account and sequence id. */
	private void track(TransactionLog line) {
		try {
			TrackingRequest request = new TrackingRequest();
			request.setAccount(line.getAccount());
			request.setSequenceId(line.getMessageSequenceId());
			NetworkSession.getInstance().send(request, null);
		} catch (Exception e) {
			e.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	/**
	 * The bank's answer is the result of the tracked request: it is stored in its log and shown.
	 */
	public void onEvent(String result, ServiceType type) {
		try {
			Response r = (Response) NetworkSession.getInstance().fetch(result, type);
			TransactionLog line = app.getCurrentMessage();
			line.setResult(r.getResult().getCode());
			line.setReceivedLogTime(new Date());
			app.getLogStore().save(line, "_log" + line.getMessageSequenceId());
			app.getNavigator().setScreen(new TrackingReceiptItem(this));
		} catch (Exception e) {
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}
}

package unnamed;

import java.util.Date;

/**
 * Singleton controller of tracking: the list of logged requests (StatusListScreen) and the receipt
 * of the chosen one. A request whose result is still unknown is asked of the bank first.
 */
public class TrackingController extends BaseController {

	private static TrackingController instance;

	public ScreenCommandHandler commandListener = this;

	private TrackingController() {
	}

	public static TrackingController getInstance() {
		if (instance == null) {
			instance = new TrackingController();
		}
		return instance;
	}

	/**
	 * Select on the list opens the chosen request; back on the receipt returns to a refreshed list,
	 * back on the list to the menu.
	 */
	public void onCommand(AppCommand c, SizeListener screen) {
		StatusListScreen list = app.getTrackingList();
		if (c == ListScreen.SELECT) {
			ChoiceItem item = list.getItemAt(list.getSelectedIndex());
			app.setSelectedLog(list.getLog(item));
			if ("-1".equals(list.getStatus(item))) {
				track(app.getSelectedLog());
			} else {
				app.getNavigator().setScreen(new TrackingReceiptForm(this));
			}
		} else if (c == cancelItem) {
			app.getMainMenu().setTrackingList(new StatusListScreen(this));
			app.getNavigator().setScreen(app.getMainMenu().getTrackingList());
		} else if (c == backItem) {
			app.getNavigator().setScreen(app.getMainMenu());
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
	public void onEvent(String reply, ServiceType type) {
		try {
			Response r = (Response) NetworkSession.getInstance().fetch(reply, type);
			TransactionLog line = app.getSelectedLog();
			line.setResult(r.getResult().getCode());
			line.setReceivedLogTime(new Date());
			app.getLogStore().save(line, "_log" + line.getMessageSequenceId());
			app.getNavigator().setScreen(new TrackingReceiptForm(this));
		} catch (Exception e) {
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}
}

/*
 * Runs through the navigator's invokeLater from StatementController.onEvent. It turns the
 * controller's balance and lines into a form showing the account, the balance, then one item per
 * line in reply order. It reads fields that onEvent sets before scheduling it.
 */
package unnamed;

import java.util.Vector;

/**
 * Builds and shows the statement result: the balance, then each entry with its amount and kind.
 */
public class StatementResultTask implements Runnable {
	private StatementController owner;

	public StatementResultTask(StatementController owner) {
		this.owner = owner;
	}

	public void run() {
		FormBase form = new FormBase("\u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628", StyleSheet.TITLE_STYLE);
		FilteredChoiceGroup accountChoice = AppState.getInstance().getAccountChoice();
		form.addItem(new TextItem(accountChoice.getLabel(), accountChoice.getString(owner.getSelectedIndex())), StyleSheet.ITEM_STYLE);
		form.addItem(new TextItem("\u0645\u0648\u062c\u0648\u062f\u06cc", AmountFormatter.format(String.valueOf(owner.balance)) + " \u0631\u06cc\u0627\u0644"), StyleSheet.ITEM_STYLE);
		Vector entries = owner.lines;
		// lines is not empty here, because onEvent only schedules this task after getting at least
		// one item.
		for (int i = 0; i < entries.size(); i++) {
			StatementLine entry = (StatementLine) entries.elementAt(i);
			// The suffix word is chosen by isDeposit.
			form.addItem(new TextItem(entry.getLabel(), AmountFormatter.format(String.valueOf(entry.getAmount())) + " \u0631\u06cc\u0627\u0644 "
					+ (entry.isDeposit() ? "\u0648\u0627\u0631\u06cc\u0632" : "\u0628\u0631\u062f\u0627\u0634\u062a")), StyleSheet.ITEM_STYLE);
		}
		form.addCommand(owner.backItem);
		// The controller is the listener, so back reaches StatementController.onCommand. There,
		// any command other than confirmItem returns to the main menu.
		form.setCommandListener(owner);
		AppState.getInstance().getNavigator().setScreen(form);
	}
}

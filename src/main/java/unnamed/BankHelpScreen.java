package unnamed;

public class BankHelpScreen extends FormBase {

	/**
	 * Replaces controller.messageLabel with the help text before adding it, and reuses the
	 * controller's cancel and exit commands.
	 */
	public BankHelpScreen(FirstRunController controller) {
		super("همراه نمونه", StyleSheet.HELP);

		controller.messageLabel = new TextItem("لطفا به یکی از شعبه های نمونه مراجعه نموده و ضمن ثبت شماره موبایل خود در سیستم، پاکت چاپ شده نام کاربری و کلمه رمز  خود را دریافت نمایید.","");
		super.addItem(controller.messageLabel, StyleSheet.ACTION);
		super.addCommand(controller.cancelItem);
		super.addCommand(controller.exitItem);
		super.setCommandListener(controller);
	}

}

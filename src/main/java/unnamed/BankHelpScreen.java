package unnamed;

public class BankHelpScreen extends FormBase {

	/**
	 * Replaces menuForm.statusLabel with the help text before adding it, and reuses the menu
	 * form's back command and menu item.
	 */
	public BankHelpScreen(FirstRunController menuForm) {
		super("همراه نمونه", DisplayHolder.HELP);

		menuForm.statusLabel = new FormItem("لطفا به یکی از شعبه های نمونه مراجعه نموده و ضمن ثبت شماره موبایل خود در سیستم، پاکت چاپ شده نام کاربری و کلمه رمز  خود را دریافت نمایید.","");
		super.addItem(menuForm.statusLabel, DisplayHolder.ACTION);
		super.addCommand(menuForm.cancelItem);
		super.addMenuItem(menuForm.exitItem);
		super.addMenu(menuForm);
	}

}

package unnamed;

/**
 * Creates the user name and password fields and stores them on the given LoginController,
 * replacing any earlier ones.
 */
public class LoginForm extends FormBase {
    public LoginForm(LoginController controller) {
        super("\u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u06cc\u0633\u062a\u0645", StyleSheet.FORM_LAYOUT);

        controller.userNameField = new TextField("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc", null, 10, 0, true, controller.loginItem);
        // Restricts user name input to lowercase Latin characters.
        controller.userNameField.setInputMode("MIDP_LOWERCASE_LATIN");
        append(controller.userNameField, StyleSheet.ITEM_LAYOUT);
        controller.passwordField = new TextField("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631", null, 18, 65536, true, controller.loginItem);
        append(controller.passwordField, StyleSheet.ITEM_LAYOUT);
        addCommand(controller.loginItem);
        addCommand(controller.exitItem);
        setCommandListener(controller);
        // The LoginController receives item state changes from both fields.
        setItemStateListener(controller);
    }
}

package unnamed;

public class ChangePasswordForm extends FormBase
{
    /**
     * The fields are stored on the registration screen rather than here, so its command handler
     * can read them when registerButton fires.
     */
    public ChangePasswordForm(PasswordController registrationForm) {
        super("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u062f\u0648\u0645", DisplayHolder.formStyle);

        registrationForm.passwordField = new TextField(
                "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0642\u062f\u06cc\u0645", null
                , 18, 65536, true, registrationForm.registerButton);
        addItem(registrationForm.passwordField, DisplayHolder.fieldStyle);

        registrationForm.currentPasswordField = new TextField(
                "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null
                , 18, 65536, true, registrationForm.registerButton);
        addItem(registrationForm.currentPasswordField, DisplayHolder.fieldStyle);

        registrationForm.newPasswordField = new TextField(
                "\u062a\u0627\u06cc\u06cc\u062f \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null
                , 18, 65536, true, registrationForm.registerButton);
        addItem(registrationForm.newPasswordField, DisplayHolder.fieldStyle);

        addItem(registrationForm.registerButton);
        // registrationForm must also be a BaseController, or this cast throws ClassCastException.
        addItem(((BaseController) registrationForm).backItem);

        // Commands from this form are handled by the registration screen.
        setCommandListener(registrationForm);
    }
}

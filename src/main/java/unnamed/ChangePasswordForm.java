/*
 * Builds a form of three text fields for the old, new and confirmed password, stores each on the
 * given PasswordController, and adds the controller's changeSecondButton and backItem commands.
 * The controller is then registered as the form's command listener.
 */
package unnamed;

public class ChangePasswordForm extends FormBase
{
    /**
     * The fields are stored on the controller rather than here, so its command handler
     * can read them when changeSecondButton fires.
     */
    public ChangePasswordForm(PasswordController controller) {
        super("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u062f\u0648\u0645", StyleSheet.formStyle);

        // All three fields are built alike, each with a null initial value and the
        // changeSecondButton command; they differ only in label and in the controller field that
        // receives them.
        controller.oldPasswordField = new TextField(
                "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0642\u062f\u06cc\u0645", null
                , 18, 65536, true, controller.changeSecondButton);
        addItem(controller.oldPasswordField, StyleSheet.fieldStyle);

        controller.newPasswordField = new TextField(
                "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null
                , 18, 65536, true, controller.changeSecondButton);
        addItem(controller.newPasswordField, StyleSheet.fieldStyle);

        controller.confirmPasswordField = new TextField(
                "\u062a\u0627\u06cc\u06cc\u062f \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null
                , 18, 65536, true, controller.changeSecondButton);
        addItem(controller.confirmPasswordField, StyleSheet.fieldStyle);

        // changeSecondButton and backItem are read from the controller both here and in the field
        // constructors, so both must be assigned before the form is built.
        addCommand(controller.changeSecondButton);
        addCommand(controller.backItem);

        setCommandListener(controller);
    }
}

/*
 * Builds a form whose four text fields are created here and stored on the controller, so the
 * controller can read their input. Each field is tied to the controller's confirm command, and the
 * form's commands go to that controller.
 */
package unnamed;

public class UserNameForm extends FormBase {

	public UserNameForm(final UserNameController controller) {
		super( "\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc", StyleSheet.screenStyle );

        // Each of the three name fields allows at most 10 characters and starts in lowercase Latin
        // input mode.
        controller.currentUserNameField= new TextField("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0641\u0639\u0644\u06cc", null, 10, 0, true, controller.confirmButton);
        controller.currentUserNameField.setInitialInputMode( "MIDP_LOWERCASE_LATIN" );
        append(controller.currentUserNameField, StyleSheet.inputStyle);

		controller.newUserNameField = new TextField("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062c\u062f\u06cc\u062f", null, 10, 0, true, controller.confirmButton);
        controller.newUserNameField.setInitialInputMode( "MIDP_LOWERCASE_LATIN" );
		append(controller.newUserNameField, StyleSheet.inputStyle);

		controller.confirmUserNameField= new TextField("\u062a\u0627\u06cc\u06cc\u062f \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062c\u062f\u06cc\u062f", null, 10, 0, true, controller.confirmButton);
        controller.confirmUserNameField.setInitialInputMode( "MIDP_LOWERCASE_LATIN" );
		append(controller.confirmUserNameField, StyleSheet.inputStyle);

		// This field allows up to 18 characters, uses constraint 65536 and sets no initial input
		// mode.
		controller.secondPasswordField = new TextField("\u0631\u0645\u0632 \u062f\u0648\u0645", null, 18, 65536, true, controller.confirmButton);
		append(controller.secondPasswordField, StyleSheet.inputStyle);

        addCommand(controller.confirmButton);
        addCommand(controller.backItem);

        // Confirm and back commands from this form are handled by the controller.
        setCommandListener(controller);

	}
}

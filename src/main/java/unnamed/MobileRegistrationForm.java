/*
 * Shows a single question on a form with the FirstRunController's yesButton and noButton, and
 * makes the controller the listener for both.
 */
package unnamed;

/**
 * Stores the new question item on the FirstRunController so its yes/no handlers can reach it.
 */
public class MobileRegistrationForm extends FormBase {
    public MobileRegistrationForm(final FirstRunController controller) {
        super("\u0633\u0627\u0645\u0627\u0646\u0647 \u0646\u0645\u0648\u0646\u0647", StyleSheet.TITLE_STYLE);
        // Assigned to the controller field before it is added, replacing any label from an earlier
        // form, so the controller refers to the item on the form built most recently.
        controller.messageLabel = new TextItem(
                "\u0622\u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0634\u0639\u0628\u0647 \u062b\u0628\u062a \u0646\u0645\u0648\u062f\u0647 \u0627\u06cc\u062f \u0648 \u067e\u0627\u06a9\u062a \u062d\u0627\u0648\u06cc \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u0631\u0645\u0632 \u062e\u0648\u062f \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u0648\u062f\u0647 \u0627\u06cc\u062f\u061f",
                "");
        this.addItem(controller.messageLabel, StyleSheet.QUESTION_STYLE);

        this.addCommand(controller.yesButton);
        this.addCommand(controller.noButton);
        this.setCommandListener(controller);
    }
}

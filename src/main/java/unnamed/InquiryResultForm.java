/*
 * Builds a read-only result screen from the inquiry controller's state: the selected account, the
 * cheque and owner field values, and the amount, date and status items the controller holds.
 * Commands from the screen, including cancel, go back to the controller.
 */
package unnamed;

public class InquiryResultForm extends FormBase {
    public InquiryResultForm(CheckStatusController inquiry) {
        super("\u0648\u0636\u0639\u06cc\u062a \u0686\u06a9", StyleSheet.TITLE_STYLE);

        // The account text comes from the shared choice group at the controller's selected index.
        FilteredChoiceGroup accountChoice = AppState.getInstance().getAccountChoice();
        this.addItem(new TextItem(accountChoice.getLabel(), accountChoice
                .getString(inquiry.getSelectedIndex())), StyleSheet.ITEM_STYLE);
        this.addItem(new TextItem(inquiry.chequeField.getLabel(), inquiry.chequeField
                .getText()), StyleSheet.ITEM_STYLE);
        this.addItem(new TextItem(inquiry.ownerField.getLabel(), inquiry.ownerField
                .getText()), StyleSheet.ITEM_STYLE);
        this.addItem(inquiry.amountLabel, StyleSheet.ITEM_STYLE);
        this.addItem(inquiry.dateLabel, StyleSheet.ITEM_STYLE);
        this.addItem(inquiry.statusLabel, StyleSheet.ITEM_STYLE);

        this.addCommand(inquiry.cancelItem);
        this.setCommandListener(inquiry);
    }
}

/*
 * Builds a receipt screen for the log entry selected in AppState, showing its message sequence id,
 * the error text for its result, and its received time. The controller supplies the cancel command
 * and handles the screen's commands.
 */
package unnamed;

/**
 * Builds a receipt from the selected log held in AppState.
 */
public class TrackingReceiptForm extends FormBase {
    public TrackingReceiptForm(TrackingController controller) {
        super("\u0646\u062a\u06cc\u062c\u0647 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u062a\u0631\u0627\u06a9\u0646\u0634", StyleSheet.TITLE_STYLE);
        // A log must already be selected in AppState before this form is built.
        TransactionLog line = AppState.getInstance().getSelectedLog();
        this.addItem(new TextItem("\u0634\u0645\u0627\u0631\u0647 \u067e\u06cc\u06af\u06cc\u0631\u06cc",
                line.getMessageSequenceId()), StyleSheet.ITEM_STYLE);
        // The result string is mapped to a ResultCode, and ErrorMessages looks up that code's
        // string.
        this.addItem(new TextItem("\u0646\u062a\u06cc\u062c\u0647", ErrorMessages
                .getMessage(ResultCode.fromCode(line.getResult())
                        .getCode())), StyleSheet.ITEM_STYLE);
        DateTimeParts time = new DateTimeParts(
                line.getReceivedLogTime());
        // The year becomes a string with its first two characters dropped, so a four-digit year
        // keeps its last two digits. Month, day, hour, minute and second are joined without zero
        // padding, e.g. minute 5 shows as 5.
        String date = time.year + "";
        date = date
                .substring(2)
                + "/" + time.month + "/"
                + time.day + " " + time.hour
                + ":" + time.minute + ":"
                + time.second;
        this.addItem(new TextItem("\u062a\u0627\u0631\u06cc\u062e", date), StyleSheet.ITEM_STYLE);

        this.addCommand(controller.cancelItem);
        this.setCommandListener(controller);
    }
}

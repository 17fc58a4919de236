package unnamed;

/**
 * Builds a receipt from the current message held in AppState.
 */
public class TrackingReceiptItem extends FormBase {
    public TrackingReceiptItem(ActionHandler actionHandler) {
        super("\u0646\u062a\u06cc\u062c\u0647 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u062a\u0631\u0627\u06a9\u0646\u0634", DisplayHolder.TITLE_STYLE);
        TransactionLog line = AppState.getInstance().getCurrentMessage();
        this.addItem(new FormItem("\u0634\u0645\u0627\u0631\u0647 \u067e\u06cc\u06af\u06cc\u0631\u06cc",
                line.getMessageSequenceId()), DisplayHolder.ITEM_STYLE);
        this.addItem(new FormItem("\u0646\u062a\u06cc\u062c\u0647", ErrorMessages
                .getMessage(ResultCode.fromCode(line.getResult())
                        .getCode())), DisplayHolder.ITEM_STYLE);
        DateTimeParts time = new DateTimeParts(
                line.getReceivedLogTime());
        // The year keeps only its characters after the first two. Other fields are not
        // zero-padded, so seven minutes prints as 7.
        String tmp = time.year + "";
        tmp = tmp
                .substring(2)
                + "/" + time.month + "/"
                + time.day + " " + time.hour
                + ":" + time.minute + ":"
                + time.second;
        this.addItem(new FormItem("\u062a\u0627\u0631\u06cc\u062e", tmp), DisplayHolder.ITEM_STYLE);

        this.addCommand(actionHandler.backCommand);
        this.setCommandListener(actionHandler);
    }
}

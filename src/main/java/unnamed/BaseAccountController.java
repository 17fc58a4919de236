/*
 * Account controllers share one showResult that turns a reply into either an error message or an
 * operation screen.
 */
package unnamed;

public class BaseAccountController extends BaseController {

	/**
	 * A failed result shows an error, with a dedicated message for a duplicate user name.
	 */
	protected void showResult(Response response) {
		if (isFailure(response)) {
			// A duplicate user name gets its own fixed text rather than the lookup by result code.
			if (ResultCode.DUPLICATE_USER_NAME.getCode().equals(response.getResult().getCode())) {
				showErrorMessage(" \u0646\u0627\u0645 \u0643\u0627\u0631\u0628\u0631\u064a \u0627\u0646\u062a\u062e\u0627\u0628\u064a \u0642\u0628\u0644\u0627\u064b \u062f\u0631 \u0633\u064a\u0633\u062a\u0645 \u062a\u0639\u0631\u064a\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a.");
			} else {
				showErrorMessage((ErrorMessages.getMessage(response.getResult().getCode())));
			}
		} else {
			// On success, the message for the result code is followed by a fixed trailing text.
			showOperation(ErrorMessages.getMessage(response.getResult().getCode()) + " " + "\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f \u0633\u06cc\u0633\u062a\u0645 \u0634\u0648\u06cc\u062f.");
			// Commands on the operation form go through a CommandRelay built on this controller.
			operationForm.setCommandListener(new CommandRelay(this));
		}
	}

}

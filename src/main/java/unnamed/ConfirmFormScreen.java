package unnamed;

/**
 * Singleton form for a two-step transfer. confirmItem checks the primary and secondary fields and
 * sends a verification request. confirmCommand requires the tertiary field and then submits the
 * transfer.
 */
public class ConfirmFormScreen extends BaseController {
	
	public TextField primaryField;
	public TextField secondaryField;
	public TextField tertiaryField;

	public FormItem relatedInfo;
	
	public AppCommand confirmCommand = new AppCommand("تایید", 2, 1);
	
	private static ConfirmFormScreen instance;
	
	private ConfirmFormScreen() {
	}
	
	public static ConfirmFormScreen getInstance() {
		if(instance == null) {
			instance = new ConfirmFormScreen();
		}
		return instance;
	}

	/**
	 * Commands are matched by identity. Cancel navigates to the current form's result, and any
	 * unmatched command redisplays the current form.
	 */
	public void onCommand(AppCommand command, final SizeListener screen) {
		if(command == super.confirmItem) {
			validateFields();
		} else if(command == super.cancelItem) {
			super.app.getNavigator().navigate(super.app.getUserSession().getTransferForm());
		} else if(command == confirmCommand) { 
			checkAndSubmit();
		} else {
			super.app.getNavigator().navigate(super.app.getUserSession());
		}
	}
	
	private void openHome() {
		try{
			TransferRequest request = new TransferRequest();
			
			// A non-numeric amount throws NumberFormatException here. The catch below shows the
			// generic error message, and no request is sent.
			request.setAmount(Long.parseLong(secondaryField.getText()));
			
			PaymentEntry e = new PaymentEntry();
			e.setValue(primaryField.getText());
			request.setPayment(e);
			
			request.setNote("");
			
			PaymentEntry e2 = new PaymentEntry();
			setSelectedIndex(super.app.getCallback().getSelectedIndex());
			e2.setValue(super.app.getCallback().getString(getSelectedIndex()));
			request.setDetails(e2);
			
			NetworkSession.getInstance().send(request, tertiaryField.getText());
			
		}
		catch(Exception e){
			e.printStackTrace();
			showErrorMessage("خطای سیستمی رخ داده است");
		}
	}
	
	private void validateFields() {
		// If either field is empty, both fields get the required-field error.
		if(StringUtils.isEmpty(primaryField.getText()) || StringUtils.isEmpty(secondaryField.getText())) {
			primaryField.setError("این فیلد الزامی است");
			secondaryField.setError("این فیلد الزامی است");
		} else {
			sendVerification();
		}
	}
	
	private void checkAndSubmit() {
		if(StringUtils.isEmpty(tertiaryField.getText())) {
			tertiaryField.setError("این فیلد الزامی است");
		} else {
			openHome();
		}
	}
	
	private void sendVerification() {
		try{
			OwnerInquiryRequest request = new OwnerInquiryRequest();
			
			request.setAccountNumber(primaryField.getText());
			
			NetworkSession.getInstance().send(request, null);
			
		}
		catch (Exception e) {
			e.printStackTrace();
			showErrorMessage("خطای سیستمی رخ داده است");
		}
	}

	public void onEvent(String reference, ServiceType key) {
		try
		{
			Response response = (Response) NetworkSession.getInstance().fetch(reference, key);

			if (ServiceType.Type01.equals(key)) {
				super.handleResult(response, false);

				OwnerInquiryResponse resp = (OwnerInquiryResponse) response;
				 
				// relatedInfo is assigned before TransferDetailsItem receives this screen, so the
				// new label is in place by then.
				relatedInfo = new FormItem("متعلق به", resp.getEntry().getData().getFirstName()+" "+resp.getEntry().getData().getLastName());
				
				TransferDetailsItem result = new TransferDetailsItem(this);
				super.app.getNavigator().navigate(result);
			}
			else {
				super.handleResult(response, true);
				// A response of an unexpected class fails this cast and ends in the generic error
				// message below.
				DatedReferenceRecord resp = (DatedReferenceRecord) response;
				
				if(resp.getAmount() != null) {
					((PaymentEntry) super.app.getPendingResults().elementAt(getSelectedIndex())).setAmount(resp.getAmount());
				}
			}
		}catch(Exception e){
			super.showErrorMessage("خطای سیستمی رخ داده است");
		}
	}

}

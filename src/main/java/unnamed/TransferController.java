/*
 * Runs a transfer in two network rounds. The owner inquiry's Type01 reply sets ownerLabel and
 * opens TransferDetailsForm. Any other reply type is taken as the transfer result, and its amount
 * updates the account at the index saved in sendTransfer.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton controller of a two-step transfer. confirmItem checks the destination and amount
 * fields and sends a verification request. confirmCommand requires the second-password field and
 * then submits the transfer.
 */
public class TransferController extends BaseController {
	
	/**
	 * Never assigned in this class; they must be set before onCommand reads them.
	 */
	public TextField destinationField;
	public TextField amountField;
	public TextField secondPasswordField;

	public TextItem ownerLabel;
	
	public AppCommand confirmCommand = new AppCommand("تایید", Command.BACK, 1);
	
	private static TransferController instance;
	
	private TransferController() {
	}
	
	public static TransferController getInstance() {
		if(instance == null) {
			instance = new TransferController();
		}
		return instance;
	}

	/**
	 * Any command besides the three handled ones returns to the main menu.
	 */
	public void onCommand(AppCommand command, final SizeListener screen) {
		if(command == super.confirmItem) {
			validateFields();
		} else if(command == super.cancelItem) {
			super.app.getNavigator().navigate(super.app.getMainMenu().getTransferForm());
		} else if(command == confirmCommand) { 
			checkAndSubmit();
		} else {
			super.app.getNavigator().navigate(super.app.getMainMenu());
		}
	}
	
	private void sendTransfer() {
		try{
			TransferRequest request = new TransferRequest();
			
			// A non-numeric amount throws NumberFormatException here. The catch below shows the
			// generic error message, and no request is sent.
			request.setAmount(Long.parseLong(amountField.getText()));
			
			BankAccount destination = new BankAccount();
			destination.setValue(destinationField.getText());
			request.setDestination(destination);
			
			request.setNote("");
			
			BankAccount source = new BankAccount();
			// The index is saved so onEvent can update the balance of the same account when the
			// reply arrives.
			setSelectedIndex(super.app.getAccountChoice().getSelectedIndex());
			source.setValue(super.app.getAccountChoice().getString(getSelectedIndex()));
			request.setSource(source);
			
			NetworkSession.getInstance().send(request, secondPasswordField.getText());
			
		}
		catch(Exception e){
			e.printStackTrace();
			showErrorMessage("خطای سیستمی رخ داده است");
		}
	}
	
	private void validateFields() {
		// Both fields are marked even when only one of them is empty.
		if(StringUtils.isEmpty(destinationField.getText()) || StringUtils.isEmpty(amountField.getText())) {
			destinationField.setError("این فیلد الزامی است");
			amountField.setError("این فیلد الزامی است");
		} else {
			sendVerification();
		}
	}
	
	private void checkAndSubmit() {
		if(StringUtils.isEmpty(secondPasswordField.getText())) {
			secondPasswordField.setError("این فیلد الزامی است");
		} else {
			sendTransfer();
		}
	}
	
	private void sendVerification() {
		try{
			OwnerInquiryRequest request = new OwnerInquiryRequest();
			
			request.setAccountNumber(destinationField.getText());
			
			// The inquiry is sent without a second password.
			NetworkSession.getInstance().send(request, null);
			
		}
		catch (Exception e) {
			e.printStackTrace();
			showErrorMessage("خطای سیستمی رخ داده است");
		}
	}

	/**
	 * Any failure, including a reply of an unexpected class, shows the generic error.
	 */
	public void onEvent(String reply, ServiceType type) {
		try
		{
			Response response = (Response) NetworkSession.getInstance().fetch(reply, type);

			if (ServiceType.Type01.equals(type)) {
				super.handleResult(response, false);

				OwnerInquiryResponse inquiry = (OwnerInquiryResponse) response;
				 
				// ownerLabel is assigned before TransferDetailsForm receives this screen, so the
				// new label is in place by then.
				ownerLabel = new TextItem("متعلق به", inquiry.getEntry().getOwner().getFirstName()+" "+inquiry.getEntry().getOwner().getLastName());
				
				TransferDetailsForm details = new TransferDetailsForm(this);
				super.app.getNavigator().navigate(details);
			}
			else {
				super.handleResult(response, true);
				// Every reply that is not Type01 is cast as a transfer result.
				DatedReferenceRecord record = (DatedReferenceRecord) response;
				
				if(record.getAmount() != null) {
					((BankAccount) super.app.getAccounts().elementAt(getSelectedIndex())).setAmount(record.getAmount());
				}
			}
		}catch(Exception e){
			super.showErrorMessage("خطای سیستمی رخ داده است");
		}
	}

}

/*
 * Builds a list of past transactions from the log store, with one entry for each log whose service
 * type is confirmable and an icon chosen by its result. Each entry maps to a status string and to
 * its TransactionLog in two maps keyed by the list item, which getStatus and getLog read back;
 * items not in the maps give null.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

public class StatusListScreen extends ListScreen {

	private KeyValueMap itemStatusMap;
	private KeyValueMap transactionLogMap;

	/**
	 * Creates a new status list screen
	 * 
	 * @param controller
	 *            the controller which is notified when the menu item was activated
	 */
	public StatusListScreen( TrackingController controller ) {
		
		super("\u067e\u06cc\u06af\u06cc\u0631\u06cc", Choice.IMPLICIT, StyleSheet.statusMenu );
		this.itemStatusMap = new ChainedHashMap();
		this.transactionLogMap = new ChainedHashMap();
		try
		{
			DataStore recordStore = AppState.getInstance ().getLogStore ();
			if (recordStore.getNumRecords () > -1)
			{

				String[] recordIds = recordStore.getIds ();
				TransactionLog transactionLog;
				// Counts only added entries, so getItemAt(itemIndex) is the entry just added,
				// provided the list starts empty.
				int itemIndex = 0;

				for (int i = 0; i < recordIds.length; i++)
				{
					transactionLog = (TransactionLog) recordStore
							.load (recordIds[i]);
					if (ServiceType.findByCode(transactionLog.getServiceCode()).getConfirmable()) {
						// Status codes: an empty result gives "-1", result "0" gives "0", and any
						// other result gives "1".
						if (StringUtils.isEmpty(transactionLog.getResult())) {
							addStatusItem (ErrorMessages.getMessage(transactionLog.getServiceCode()),
									Image.createImage ("/unknown.png"));
							this.itemStatusMap.put (this.getItemAt (itemIndex), "-1");
						} else if ("0".equals(transactionLog.getResult ())) {
							addStatusItem (ErrorMessages.getMessage(transactionLog.getServiceCode()),
									Image.createImage ("/success.png"));
							this.itemStatusMap.put (this.getItemAt (itemIndex), "0");
						} else {
							addStatusItem (ErrorMessages.getMessage(transactionLog.getServiceCode()),
									Image.createImage ("/error.png"));
							this.itemStatusMap.put (this.getItemAt (itemIndex), "1");
						}
						this.transactionLogMap.put (this.getItemAt (itemIndex), transactionLog);
						itemIndex++;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, such as a missing image or a record that is not a TransactionLog, stops
			// loading; entries added so far stay, and the listeners below are still set.
			e.printStackTrace ();
		}
		// Register listeners
		this.setCommandListener(controller.commandListener);
		this.setCommandListener(controller);
		this.addCommand(controller.backItem);

		AppState.getInstance ().setTrackingList (this);

	}

	private void addStatusItem( String name, Image image) {
		addItem(name, image, StyleSheet.statusEntry);
	}

	public String getStatus( ChoiceItem item ) {
		
		return (String) this.itemStatusMap.get(item);
	}
	
	public TransactionLog getLog( ChoiceItem item ) {
		return (TransactionLog) this.transactionLogMap.get(item);
	} 




}

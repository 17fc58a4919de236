package unnamed;

import java.util.Date;

public class LogService {
	
	private boolean writeEnabled = true;
	private boolean readEnabled = true;
	
	private static LogService sharedInstance;
	
	public static LogService getInstance(){
		if(sharedInstance == null){
			sharedInstance = new LogService();
		}
		return sharedInstance;
	}
	
	private LogService(){

	}
	
	/*
	Stores an outgoing comma-separated request as a transaction log
	and marks it as the pending request.
	*/
	public Object recordLog(Object input, Object arg1){
		try{
			if(!writeEnabled) return null;
			
			String[] message = StringUtils.split((String) input, ",");
			TransactionLog received = new TransactionLog();
			received.setServiceCode(message[0]);
			received.setMessageSequenceId(message[1]);
			if(!ServiceType.Type25.getCode().equals(message[0])){
				message[3] = "";
				if(ServiceType.findByCode(message[0]).getRequiresInput()){
					message[5] = "";
					received.setAccount(message[6]);
				}
				else received.setAccount(message[5]);
			}
			received.setSentLogTime(new Date());
			AppState.getInstance().getLogStore().save(received, new StringBuffer().append("_log").append(received.getMessageSequenceId()).toString());
			AppState.getInstance().setPendingRequest(received);
			return received;
		}
		catch(Exception e){ e.printStackTrace(); return null;}
	}
	
	/*
	Finds the stored transaction log matching the message id of a
	comma-separated reply and updates it with the result.
	*/
	public Object updateLog(Object input, Object arg1){
		try{
			if(!readEnabled) return null;
			String[] message = StringUtils.split((String) input, ",");
			String id = message[1];
			DataStore local = AppState.getInstance().getLogStore();
			String[] ids = local.getIds();
			for(int i = 0; i<ids.length; i++){
				TransactionLog each = (TransactionLog) local.load(ids[i]);
				if(id.equals(each.getMessageSequenceId())){
					each.setResult(message[0]);
					if(ServiceType.findByCode(each.getServiceCode()).getConfirmable() && message.length > 2){
						each.setDocNo(message[2]);
					}
					each.setReceivedLogTime(new Date());
					if(each.isRequestCanceled() || each.getReceivedLogTime().getTime() - each.getSentLogTime().getTime() > 140000) each.setRequestCanceled(true);
					local.replace(each, ids[i], ids[i]);
					return each;
				}
			}
			return null;
		}
		catch(Exception e){ e.printStackTrace(); return null;}
	}

}

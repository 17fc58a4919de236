/*
 * Singleton that keeps transaction logs in the application's log store. recordLog turns an
 * outgoing comma-separated request into a log saved under "_log" plus its message id and makes it
 * the pending request, and updateLog later finds that log by the reply's id and stores the result.
 * Both catch any exception, print it and return null.
 */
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
	public Object recordLog(Object record, Object unused){
		try{
			if(!writeEnabled) return null;
			
			String[] fields = StringUtils.split((String) record, ",");
			TransactionLog log = new TransactionLog();
			log.setServiceCode(fields[0]);
			log.setMessageSequenceId(fields[1]);
			// The account comes from field 6 when the service needs input and from field 5
			// otherwise, and Type25 requests store no account.
			if(!ServiceType.Type25.getCode().equals(fields[0])){
				fields[3] = "";
				if(ServiceType.findByCode(fields[0]).getRequiresInput()){
					fields[5] = "";
					log.setAccount(fields[6]);
				}
				else log.setAccount(fields[5]);
			}
			log.setSentLogTime(new Date());
			AppState.getInstance().getLogStore().save(log, new StringBuffer().append("_log").append(log.getMessageSequenceId()).toString());
			AppState.getInstance().setPendingRequest(log);
			return log;
		}
		catch(Exception e){ e.printStackTrace(); return null;}
	}
	
	/*
	Finds the stored transaction log matching the message id of a
	comma-separated reply and updates it with the result.
	*/
	public Object updateLog(Object reply, Object unused){
		try{
			if(!readEnabled) return null;
			String[] fields = StringUtils.split((String) reply, ",");
			String id = fields[1];
			DataStore store = AppState.getInstance().getLogStore();
			String[] ids = store.getIds();
			// Linear scan that loads every stored log until the message id matches; no match
			// returns null.
			for(int i = 0; i<ids.length; i++){
				TransactionLog log = (TransactionLog) store.load(ids[i]);
				if(id.equals(log.getMessageSequenceId())){
					log.setResult(fields[0]);
					if(ServiceType.findByCode(log.getServiceCode()).getConfirmable() && fields.length > 2){
						log.setDocNo(fields[2]);
					}
					log.setReceivedLogTime(new Date());
					// Marks the request canceled when it already was or when the reply came more
					// than 140000 ms after sending, so a reply 150 s late is canceled.
					if(log.isRequestCanceled() || log.getReceivedLogTime().getTime() - log.getSentLogTime().getTime() > 140000) log.setRequestCanceled(true);
					store.replace(log, ids[i], ids[i]);
					return log;
				}
			}
			return null;
		}
		catch(Exception e){ e.printStackTrace(); return null;}
	}

}

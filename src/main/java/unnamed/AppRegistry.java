/*
 * Static hub for request workers and reply delivery: startWorker launches an AsyncFetch thread per
 * request, and receiveReply decodes a reply, updates its stored transaction log through
 * LogService, then passes it on for pendingType. Every field is static, so the instance from
 * getInstance only gives access to setListener.
 */
package unnamed;

public class AppRegistry {

  private AppRegistry(){

	}
	
	private static AppRegistry instance;
	
	public static ServiceType pendingType;
	public static AppRegistry getInstance(){
		if(instance == null){
			instance = new AppRegistry();
		}
		return instance;
	}
	
	private static ReplyListener listener;
	
	private static LogService logger = LogService.getInstance();
	
	private static AsyncFetch worker;

	public void setListener(ReplyListener handler){
		listener = handler;
	}
	
	private static String firstTwo(String s){
		return s.substring(0, 2);
	}

	public static void startWorker(String record, boolean direct){
		worker = new AsyncFetch(record, direct);
		worker.start();
	}
	
	private static String prependOne(String s){
		return new StringBuffer().append("1").append(s).toString();
	}
	
	public static void receiveReply(Object reply){
		String message = (String) StringCodec.getInstance().decode(reply, null);
		TransactionLog log = (TransactionLog) logger.updateLog(message,null);
		// The listener is skipped only when a matching log exists and is marked canceled, and
		// setListener must have run first.
		if(log == null || !log.isRequestCanceled()){
			listener.withTarget(pendingType).onEvent(message, pendingType);
		}
	}
	/**
	 * Returns the first two characters of the given string.
	 * @param s
	 * @return
	 */
	static String firstTwoChars(String s){
		return firstTwo(s);
	}
	
	static LogService getLogger(){
		return logger;
	}
	
	static String prependDigit(String s){
	  return prependOne(s);
  }
 
}

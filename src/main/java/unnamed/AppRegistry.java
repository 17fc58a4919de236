package unnamed;

public class AppRegistry {

  private AppRegistry(){

	}
	
	private static AppRegistry instance;
	
	public static ServiceType defaultType;
	public static AppRegistry getInstance(){
		if(instance == null){
			instance = new AppRegistry();
		}
		return instance;
	}
	
	private static ReplyListener listener;
	
	private static LogService logger = LogService.getInstance();
	
	private static AsyncFetch worker;

	public void setListener(ReplyListener h){
		listener = h;
	}
	
	private static String firstTwo(String s){
		return s.substring(0, 2);
	}

	public static void startWorker(String data, boolean first){
		worker = new AsyncFetch(data, first);
		worker.start();
	}
	
	private static String prependOne(String s){
		return new StringBuffer().append("1").append(s).toString();
	}
	
	public static void sendPending(Object input){
		String message = (String) StringCodec.getInstance().decode(input, null);
		TransactionLog log = (TransactionLog) logger.updateLog(message,null);
		if(log == null || !log.isRequestCanceled()){
			listener.withTarget(defaultType).onEvent(message, defaultType);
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

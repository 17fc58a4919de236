package unnamed;

import java.util.Hashtable;

/**
 * Class responsible for network operations such as request and response serialization/deserialization
 *
 */
public class NetworkSession {
	private String sessionKey;

	/** Singleton instance */
	private static NetworkSession instance;

	/**
	 * The first handler whose matches() accepts the item is used, so list order decides between
	 * handlers that overlap.
	 */
	AbstractRequest[] requestHandlers = { new NameRequestHandler(),
			new LoginRequestHandler(), new TransferRequestHandler(),
			new BillPaymentRequestHandler(), new InsurancePaymentRequestHandler(),
			new ChequeInquiryRequestHandler(), new StatementRequestHandler(),
			new FirstPasswordRequestHandler(), new SecondPasswordRequestHandler(),
			new ActivationRequestHandler(), new TrackingRequestHandler(),
			new UserNameRequestHandler(), };

	/**
	 * The first handler whose isSameKind() accepts the type is used, so list order matters here
	 * too.
	 */
	ResponseHandler[] responseHandlers = { new AccountResponseHandler(),
			new TransferResponseHandler(), new BillPaymentResponseHandler(),
			new InsurancePaymentResponseHandler(), new ChequeInquiryResponseHandler(),
			new StatementResponseHandler(), new FirstPasswordResponseHandler(),
			new SecondPasswordResponseHandler(), new ActivationResponseHandler(),
			new TrackingResponseHandler(), new UserNameResponseHandler() };

	private NetworkSession() {
	}

	public static NetworkSession getInstance() {
		if (instance == null) {
			instance = new NetworkSession();
		}

		return instance;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * The session key is the current one. The login entry pairs AppState's user name with its
	 * password; the url is the configuration's user access param. A second password entry, built
	 * from the user name and secondPassword, is added when secondPassword is not empty.
	 */
	private Credentials buildCredentials(String secondPassword) {
		Credentials credentials = new Credentials();
		credentials.setSessionKey(getSessionKey());

		credentials.setLogin(new UserCredential(AppState.getInstance().getUserName(),
				AppState.getInstance().getPassword()));

		credentials.setUrl(AppState.getInstance().getConfiguration()
				.getUserAccessParam());

		if (StringUtils.isNotEmpty(secondPassword)) {
			credentials.setSecondPassword(new UserCredential(AppState.getInstance()
					.getUserName(), secondPassword));
		}

		return credentials;
	}

	/**
	 * Serializes the item and starts a worker for it
	 * 
	 * @param item
	 * @param secondPassword
	 */
	public void send(AbstractDisplayItem item, String secondPassword) {
		// The worker flag is true only when the item's type code equals Type25's code.
		AppRegistry.startWorker(execute(item, secondPassword), ServiceType.Type25
				.getCode().equals(item.getType().getCode()));
	}

	/**
	 * Serializes a request with the handler matching the item
	 * 
	 * @param item
	 * @param secondPassword
	 * 
	 * @return string containing serialized request that can be sent over the network
	 */
	public String execute(AbstractDisplayItem item, String secondPassword) {
		RequestEnvelope envelope = new RequestEnvelope();

		// Every outgoing request is stamped with a new sequence id before serialization.
		item.setName(SequenceId.create());

		Hashtable data = new Hashtable();
		data.put("version", "j102");

		envelope.setData(data);
		envelope.setEntry(item);
		envelope.setCredentials(buildCredentials(secondPassword));

		// When no handler matches, findRequestHandler returns null and this call throws
		// NullPointerException.
		return (String) findRequestHandler(item).convert(envelope);
	}

	/**
	 * Parses result received from the server and extracts LoginResponse object
	 */
	public LoginResponse parseResult(String result) throws CardException,
			AccountException {
		// The first four characters decide a session failure. A result shorter than four
		// characters makes substring throw StringIndexOutOfBoundsException.
		if (ResultCode.ACTIVATED_WITH_OTHER_SIM.getCode()
				.equals(result.substring(0, 4))) {
			throw new CardException();
		}

		ContextHolder holder = (ContextHolder) new LoginResponseHandler()
				.parse(result);
		LoginResponse info = (LoginResponse) holder.getHandle();

		// A reply without a callback URL is an account failure. The handle is only returned when
		// the callback is present.
		if (holder.getCallback() == null || holder.getCallback().getUrl() == null) {
			throw new AccountException();
		}

		Hashtable data = (Hashtable) holder.getData();
		// The payload's "version" entry becomes the locale.
		AppState.getInstance().setLatestVersion((String) data.get("version"));

		// Later requests carry this session key (the callback's url) through buildCredentials.
		setSessionKey(holder.getCallback().getUrl());
		return info;
	}

	/**
	 * Parses response
	 */
	public NamedObject fetch(String reply, ServiceType type) {
		return ((ContextHolder) findResponseHandler(type)
				.parse(reply)).getHandle();
	}

	private AbstractRequest findRequestHandler(AbstractDisplayItem item) {
		for (int i = 0; i < requestHandlers.length; i++) {
			AbstractRequest request = requestHandlers[i];
			if (request.matches(item)) {
				return request;
			}
		}

		return null;
	}

	private ResponseHandler findResponseHandler(ServiceType type) {
		for (int i = 0; i < responseHandlers.length; i++) {
			ResponseHandler response = responseHandlers[i];
			if (response.isSameKind(type)) {
				return response;
			}
		}

		return null;
	}
}

package unnamed;

/**
 * What a reply handler returns: the reply object (the handle), and for a login reply the session
 * key as the callback's url and the data table with the version.
 */
public class ContextHolder implements ParsedReply {
	private NamedObject handle;
	private Credentials callback;
	private Object data;

	public NamedObject getHandle() {
		return handle;
	}

	public NamedObject getEntry() {
		return handle;
	}

	public void setPayload(Object handle) {
		this.handle = (NamedObject) handle;
	}

	public void setMessage(Object handle) {
		setPayload(handle);
	}

	public Credentials getCallback() {
		return callback;
	}

	public void setCallback(Credentials callback) {
		this.callback = callback;
	}

	/** The data table, not the handle that setPayload sets. */
	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}

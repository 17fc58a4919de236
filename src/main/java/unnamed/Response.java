package unnamed;

/**
 * A parsed reply: its result code and its sequence id (the name). Replies that carry data extend
 * it; an error reply is a bare instance of the expected class with these two set.
 */
public class Response implements ResultHolder {
	private String name;
	private ValueMarker marker;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setText(String text) {
		setName(text);
	}

	public void register(ValueMarker item) {
		setMarker(item);
	}

	public void setMarker(ValueMarker marker) {
		this.marker = marker;
	}

	public ResultCode getResult() {
		return (ResultCode) marker;
	}

	public ServiceType getType() {
		return null;
	}
}

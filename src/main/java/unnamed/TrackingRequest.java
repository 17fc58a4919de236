/*
 * Holds the account and sequence id sent in a tracking inquiry. getType is final and always gives
 * ServiceType.Type27, so subclasses cannot change the kind.
 */
package unnamed;

/**
 * Tracking inquiry (type 27) of an earlier request.
 */
public class TrackingRequest extends AbstractDisplayItem {
	private String account;
	private String sequenceId;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getSequenceId() {
		return sequenceId;
	}

	public void setSequenceId(String sequenceId) {
		this.sequenceId = sequenceId;
	}

	public final ServiceType getType() {
		return ServiceType.Type27;
	}
}

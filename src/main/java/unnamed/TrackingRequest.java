package unnamed;

/**
 * Tracking inquiry (type 27) of an earlier request.
 */
public class TrackingRequest extends AbstractDisplayItem {
	private String customerId;
	private String billNumber;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public final ServiceType getType() {
		return ServiceType.Type27;
	}
}

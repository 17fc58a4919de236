package unnamed;

/**
 * getType is final and always returns Type08. The other fields are plain holders.
 */
public class InsurancePaymentRequest extends AbstractDisplayItem {
    private PaymentEntry entry;
    private long timestamp;
    private String text;

    public PaymentEntry getEntry() {
        return entry;
    }

    public void setEntry(PaymentEntry entry) {
        this.entry = entry;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public final ServiceType getType() {
        return ServiceType.Type08;
    }

}

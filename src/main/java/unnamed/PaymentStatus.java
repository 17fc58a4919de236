/*
 * Named payment states, each carrying a label equal to its constant name.
 */
package unnamed;

public class PaymentStatus {

    private String label;

    public static final PaymentStatus PENDING = new PaymentStatus("PENDING");
    public static final PaymentStatus PAID = new PaymentStatus("PAID");
    public static final PaymentStatus REJECTED = new PaymentStatus("REJECTED");
    public static final PaymentStatus PAY = new PaymentStatus("PAY");
    public static final PaymentStatus NO_PAY = new PaymentStatus("NO_PAY");

    /**
     * The constructor is public, so instances beyond the five constants can exist.
     */
    public PaymentStatus(String label) {
        this.label = label;
    }

    /**
     * A new array is built on each call, in declaration order.
     */
    public static PaymentStatus[] values() {
        return new PaymentStatus[]{
                PENDING, PAID, REJECTED, PAY, NO_PAY
        };
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Four distinct field-less instances serve as the cheque modes, so they are told apart only by
 * reference.
 */
package unnamed;

public class ChequeMode {
    public static final ChequeMode FIRST = new ChequeMode();
    public static final ChequeMode SECOND = new ChequeMode();
    public static final ChequeMode THIRD = new ChequeMode();
    public static final ChequeMode FOURTH = new ChequeMode();

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static ChequeMode[] values() {
        return new ChequeMode[]{FIRST, SECOND, THIRD, FOURTH};
    }
}

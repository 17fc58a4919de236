/*
 * Builds a ChequeInfo from one raw message string through a lazily created shared instance. Each
 * field is parsed out of the same string with MessageFieldParser and a per-field converter.
 */
package unnamed;

public class ChequeConverter implements FieldConverter {
    private static ChequeConverter instance;

    public static ChequeConverter getInstance() {
        if (instance == null) {
            instance = new ChequeConverter();
        }

        return instance;
    }

    private ChequeConverter() {
    }

    /**
     * text must be the raw String.
     */
    public Object format(Object text) {
        ChequeInfo cheque = new ChequeInfo();
        // The trimmed secondary field is read as an index into PaymentStatus.values(). Non-digit
        // text raises NumberFormatException, and an index outside the enum raises
        // ArrayIndexOutOfBoundsException.
        Integer status = Integer.valueOf((String) MessageFieldParser.parseValue(ChequeField.secondary, TrimFilter.getInstance(), (String) text));
        cheque.setStatus(PaymentStatus.values()[status.intValue()]);
        Integer mode = Integer.valueOf((String) MessageFieldParser.parseValue(ChequeField.primary, TrimFilter.getInstance(), (String) text));
        // The same index rule applies to ChequeMode.values().
        cheque.setMode(ChequeMode.values()[mode.intValue()]);
        ChequePayment payment = new ChequePayment();
        // LongConverter yields the Long that the cast expects. The payee, date and version are
        // trimmed strings passed through ParseUtil.toText.
        payment.setAmount((Long) MessageFieldParser.parseValue(ChequeField.tertiary, LongConverter.getInstance(), (String) text));
        payment.setPayee(ParseUtil.toText((String) MessageFieldParser.parseValue(ChequeField.quaternary, TrimFilter.getInstance(), (String) text)));
        cheque.setPayment(payment);
        cheque.setDate(ParseUtil.toText((String) MessageFieldParser.parseValue(ChequeField.senary, TrimFilter.getInstance(), (String) text)));
        cheque.setVersion(ParseUtil.toText((String) MessageFieldParser.parseValue(ChequeField.quinary, TrimFilter.getInstance(), (String) text)));

        return cheque;
    }
}

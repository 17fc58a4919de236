package unnamed;

public class ChequeConverter implements FieldConverter {
    private static ChequeConverter instance;

    /**
     * Lazy singleton, not synchronized.
     */
    public static ChequeConverter getInstance() {
        if (instance == null) {
            instance = new ChequeConverter();
        }

        return instance;
    }

    private ChequeConverter() {
    }

    /**
     * context must be the raw String.
     */
    public Object format(Object context) {
        ChequeInfo cc = new ChequeInfo();
        // The text field is an index into PaymentStatus.values(). Non-numeric text throws
        // NumberFormatException, and an index out of range throws ArrayIndexOutOfBoundsException.
        Integer handler = Integer.valueOf((String) MessageFieldParser.parseValue(ChequeField.secondary, TrimFilter.getInstance(), (String) context));
        cc.setStatus(PaymentStatus.values()[handler.intValue()]);
        Integer profile = Integer.valueOf((String) MessageFieldParser.parseValue(ChequeField.primary, TrimFilter.getInstance(), (String) context));
        // The same index rule applies to CipherMode.values().
        cc.setMode(CipherMode.values()[profile.intValue()]);
        ChequePayment session = new ChequePayment();
        session.setAmount((Long) MessageFieldParser.parseValue(ChequeField.tertiary, LongConverter.getInstance(), (String) context));
        session.setPayee(ParseUtil.toText((String) MessageFieldParser.parseValue(ChequeField.quaternary, TrimFilter.getInstance(), (String) context)));
        cc.setPayment(session);
        cc.setDate(ParseUtil.toText((String) MessageFieldParser.parseValue(ChequeField.senary, TrimFilter.getInstance(), (String) context)));
        cc.setVersion(ParseUtil.toText((String) MessageFieldParser.parseValue(ChequeField.quinary, TrimFilter.getInstance(), (String) context)));

        return cc;
    }
}

package unnamed;

public class BillPaymentRequestHandler extends AbstractRequest {
    static Class cachedClass;

    @Override
    protected RecordEncoder newMessage() {
        try {
            // The class is looked up once and cached; the unsynchronised check may repeat the
            // lookup under concurrent first calls.
            if (cachedClass == null) cachedClass = Class.forName("unnamed.LayoutConstant");
        } catch (ClassNotFoundException e) {
            throw new MessageError(e.getMessage());
        }
        return new RecordEncoder(cachedClass);
    }

    @Override
    protected RecordEncoder fillMessage(Attribute param, RecordEncoder result) {
        // The attribute value must be a BillPaymentRequest, or the cast throws.
        BillPaymentRequest request = (BillPaymentRequest) param.getEntry();
        RecordEncoder res = (RecordEncoder) result;

        res.putField((Category) LayoutConstant.tertiary, (Object) request.getBillId());
        res.putField((Category) LayoutConstant.quaternary, (Object) request.getPaymentId());
        res.putField(LayoutConstant.secondary, request.getAmount());
        res.putField((Category) LayoutConstant.primary, (Object) request.getAccount().getValue());

        return res;
    }


    @Override
    public ServiceType getMessageType() {
        return ServiceType.Type04;
    }

    @Override
    protected boolean needsSecondPassword() {
        return true;
    }
}

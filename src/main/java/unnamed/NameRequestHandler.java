package unnamed;

public class NameRequestHandler extends AbstractRequest
{

    static Class bxClass = null;

    /**
     * Class SingleCategory is looked up once and cached in bxClass. A lookup failure is thrown as
     * MessageError.
     */
    protected RecordEncoder newMessage()
    {
        Class clazz = null;
        if (bxClass == null)
        {
            try
            {
                clazz = bxClass = Class
                        .forName("unnamed.SingleCategory");
            }
            catch (ClassNotFoundException mex)
            {
                throw new MessageError(mex.getMessage());
            }
        }
        else
        {
            clazz = bxClass;
        }
        return new RecordEncoder(clazz);
    }

    protected RecordEncoder fillMessage(Attribute item,
            RecordEncoder princ)
    {
        OwnerInquiryRequest obj = (OwnerInquiryRequest) item.getEntry();
        // The value must be a OwnerInquiryRequest. The name is trimmed before sending, and a null name
        // throws NullPointerException.
        princ.putField(SingleCategory.DEFAULT, obj.getAccountNumber().trim());

        return princ;
    }

    public final ServiceType getMessageType()
    {
        return ServiceType.Type01;
    }

}

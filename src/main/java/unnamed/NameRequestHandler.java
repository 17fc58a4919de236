package unnamed;

public class NameRequestHandler extends AbstractRequest
{

    static Class messageClass = null;

    /**
     * Class SingleCategory is looked up once and cached in messageClass. A lookup failure is thrown as
     * MessageError.
     */
    protected RecordEncoder newMessage()
    {
        Class clazz = null;
        if (messageClass == null)
        {
            try
            {
                clazz = messageClass = Class
                        .forName("unnamed.SingleCategory");
            }
            catch (ClassNotFoundException e)
            {
                throw new MessageError(e.getMessage());
            }
        }
        else
        {
            clazz = messageClass;
        }
        return new RecordEncoder(clazz);
    }

    protected RecordEncoder fillMessage(Envelope request,
            RecordEncoder message)
    {
        OwnerInquiryRequest inquiry = (OwnerInquiryRequest) request.getEntry();
        // The value must be an OwnerInquiryRequest. The account number is trimmed before sending,
        // and a null one throws NullPointerException.
        message.putField(SingleCategory.DEFAULT, inquiry.getAccountNumber().trim());

        return message;
    }

    public final ServiceType getMessageType()
    {
        return ServiceType.Type01;
    }

}

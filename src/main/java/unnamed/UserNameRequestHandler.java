package unnamed;

public class UserNameRequestHandler extends AbstractRequest
{
    static Class messageClass;

    protected RecordEncoder newMessage()
    {
        if (messageClass == null)
        {
            try
            {
                // The class is looked up once and cached in messageClass; a missing class surfaces as
                // MessageError.
                messageClass = Class.forName("unnamed.ChannelKind");
            }
            catch (ClassNotFoundException e)
            {
                throw new MessageError(e.getMessage());
            }
        }
        return new RecordEncoder(messageClass);
    }

    protected RecordEncoder fillMessage(Envelope request, RecordEncoder message)
    {
        UserNameRequest userName = (UserNameRequest)request.getEntry();

        message.putField(ChannelKind.SECONDARY, userName.getCurrentUserName());
        message.putField(ChannelKind.PRIMARY, userName.getUserName());

        return message;
    }

    public ServiceType getMessageType()
    {
        return ServiceType.Type24;
    }

    /**
     * Makes addHeaderFields require a non-blank second password and throw MessageError otherwise.
     */
    protected boolean needsSecondPassword()
    {
        return true;
    }
}

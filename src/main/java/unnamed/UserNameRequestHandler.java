package unnamed;

public class UserNameRequestHandler extends AbstractRequest
{
    static Class nnClass;

    protected RecordEncoder newMessage()
    {
        if (nnClass == null)
        {
            try
            {
                // The class is looked up once and cached in nnClass; a missing class surfaces as
                // MessageError.
                nnClass = Class.forName("unnamed.ChannelKind");
            }
            catch (ClassNotFoundException localClassNotFoundException)
            {
                throw new MessageError(localClassNotFoundException.getMessage());
            }
        }
        return new RecordEncoder(nnClass);
    }

    protected RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder)
    {
        UserNameRequest localLogoutData = (UserNameRequest)paramAlternativeName.getEntry();

        paramRecordEncoder.putField(ChannelKind.SECONDARY, localLogoutData.getPassword());
        paramRecordEncoder.putField(ChannelKind.PRIMARY, localLogoutData.getUserName());

        return paramRecordEncoder;
    }

    public ServiceType getMessageType()
    {
        return ServiceType.Type24;
    }

    /**
     * Makes fillFields require a non-blank second password and throw MessageError otherwise.
     */
    protected boolean needsSecondPassword()
    {
        return true;
    }
}

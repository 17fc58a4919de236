package unnamed;

public class LogoutRequest extends AbstractRequest
{
    static Class nnClass;

    protected RecordEncoder newMessage()
    {
        if (nnClass == null)
        {
            try
            {
                // The class is looked up once and cached in nnClass; a missing class surfaces as
                // DefaultRecord.
                nnClass = Class.forName("nn");
            }
            catch (ClassNotFoundException localClassNotFoundException)
            {
                throw new DefaultRecord(localClassNotFoundException.getMessage());
            }
        }
        return new RecordEncoder(nnClass);
    }

    protected RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder)
    {
        LogoutData localLogoutData = (LogoutData)paramAlternativeName.getValue();

        paramRecordEncoder.putField(nn.VALUE, localLogoutData.getValue());
        paramRecordEncoder.putField(nn.NAME, localLogoutData.getName());

        return paramRecordEncoder;
    }

    public PaymentType getMessageType()
    {
        return PaymentType.Type24;
    }

    /**
     * Makes fillFields require a non-blank second password and throw DefaultRecord otherwise.
     */
    protected boolean needsSecondPassword()
    {
        return true;
    }
}

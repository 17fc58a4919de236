package unnamed;

public class SecondPasswordRequestHandler
  extends BaseRequest
{
  protected RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder)
  {
    // Maps the item's user name, new password and old password onto the three PasswordRequestField keys; a null getItem()
    // throws.
    SecondPasswordRequest localSendResult = (SecondPasswordRequest)paramAlternativeName.getEntry();
    paramRecordEncoder.putField(PasswordRequestField.DEFAULT_REF, localSendResult.getItem().getUserName());
    paramRecordEncoder.putField(PasswordRequestField.BYTES_REF, localSendResult.getItem().getNewPassword());
    paramRecordEncoder.putField(PasswordRequestField.STRING_REF, localSendResult.getItem().getOldPassword());
    return paramRecordEncoder;
  }
  
  public ServiceType getMessageType()
  {
    return ServiceType.Type11;
  }
}

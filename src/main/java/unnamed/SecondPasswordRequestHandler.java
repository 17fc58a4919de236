package unnamed;

public class SecondPasswordRequestHandler
  extends BaseRequest
{
  protected RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder)
  {
    // Maps the item's name, path and description onto the three PasswordRequestField keys; a null getItem()
    // throws.
    SecondPasswordRequest localSendResult = (SecondPasswordRequest)paramAlternativeName.getEntry();
    paramRecordEncoder.putField(PasswordRequestField.DEFAULT_REF, localSendResult.getItem().getName());
    paramRecordEncoder.putField(PasswordRequestField.BYTES_REF, localSendResult.getItem().getPath());
    paramRecordEncoder.putField(PasswordRequestField.STRING_REF, localSendResult.getItem().getDescription());
    return paramRecordEncoder;
  }
  
  public ServiceType getMessageType()
  {
    return ServiceType.Type11;
  }
}

package unnamed;

public class SecondPasswordRequestHandler
  extends BaseRequest
{
  protected RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder)
  {
    // Maps the item's name, path and description onto the three RefType keys; a null getItem()
    // throws.
    SecondPasswordRequest localSendResult = (SecondPasswordRequest)paramAlternativeName.getEntry();
    paramRecordEncoder.putField(RefType.DEFAULT_REF, localSendResult.getItem().getName());
    paramRecordEncoder.putField(RefType.BYTES_REF, localSendResult.getItem().getPath());
    paramRecordEncoder.putField(RefType.STRING_REF, localSendResult.getItem().getDescription());
    return paramRecordEncoder;
  }
  
  public ServiceType getMessageType()
  {
    return ServiceType.Type11;
  }
}

package unnamed;

public class SecondPasswordRequestHandler
  extends BaseRequest
{
  protected RecordEncoder fillMessage(Envelope request, RecordEncoder message)
  {
    // Maps the item's user name, new password and old password onto the three
    // PasswordRequestField keys; a null getItem() throws.
    SecondPasswordRequest passwordChange = (SecondPasswordRequest)request.getEntry();
    message.putField(PasswordRequestField.DEFAULT_REF, passwordChange.getItem().getUserName());
    message.putField(PasswordRequestField.BYTES_REF, passwordChange.getItem().getNewPassword());
    message.putField(PasswordRequestField.STRING_REF, passwordChange.getItem().getOldPassword());
    return message;
  }
  
  public ServiceType getMessageType()
  {
    return ServiceType.Type11;
  }
}

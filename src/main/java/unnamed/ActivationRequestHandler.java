/*
 * Builds activation records for ServiceType.Type25, copying a KeyValueEntry's name, description,
 * key and optional value into SoftKeyCommand fields.
 */
package unnamed;

public class ActivationRequestHandler extends AbstractRequest
{
  static Class messageClass;
  
  /**
   * Replaces the base conversion so only the message-type header is added. The user name,
   * credential, version and second-password headers are never written, and no credential check
   * runs.
   */
  String convertItem(Envelope request)
  {
    RecordEncoder message = fillMessage(request, newMessage());
    message.addField(new HeaderField(TagType.MESSAGE_TYPE, true), request.getEntry().getType().getCode());
    String record = message.build();
    return record.substring(0, record.length() - 1);
  }
  
  protected RecordEncoder newMessage()
  {
    // The class is looked up once and cached; a missing class surfaces as MessageError.
    if (messageClass == null) {
      try
      {
        messageClass = Class.forName("unnamed.SoftKeyCommand");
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
    KeyValueEntry activation = (KeyValueEntry)request.getEntry();
    message.putField(SoftKeyCommand.DEFAULT_ITEM, activation.getName());
    message.putField(SoftKeyCommand.PRIMARY, activation.getDescription());
    message.putField(SoftKeyCommand.SECONDARY, activation.getKey());
    // BACK is set only for a non-blank value; the other three fields are written unconditionally.
    if (StringUtils.isNotEmpty(activation.getValue())) {
      message.putField(SoftKeyCommand.BACK, activation.getValue());
    }
    return message;
  }
  
  public ServiceType getMessageType()
  {
    return ServiceType.Type25;
  }
}

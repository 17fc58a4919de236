package unnamed;

public class ActivationRequestHandler extends AbstractRequest
{
  static Class yClass;
  
  /**
   * Unlike AbstractRequest.convertItem, adds only the message type field, with no user name,
   * credential or version; the last built character is dropped.
   */
  String convertItem(Attribute paramAlternativeName)
  {
    RecordEncoder localRecordEncoder = fillMessage(paramAlternativeName, newMessage());
    localRecordEncoder.addField(new OptionFlag(TagType.MESSAGE_TYPE, true), paramAlternativeName.getEntry().getType().getCode());
    String str = localRecordEncoder.build();
    return str.substring(0, str.length() - 1);
  }
  
  protected RecordEncoder newMessage()
  {
    // The class is looked up once and cached; a missing class surfaces as MessageError.
    if (yClass == null) {
      try
      {
        yClass = Class.forName("unnamed.SoftKeyCommand");
      }
      catch (ClassNotFoundException localClassNotFoundException)
      {
        throw new MessageError(localClassNotFoundException.getMessage());
      }
    }
    return new RecordEncoder(yClass);
  }
  
  protected RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder)
  {
    KeyValueEntry localKeyValueEntry = (KeyValueEntry)paramAlternativeName.getEntry();
    paramRecordEncoder.putField(SoftKeyCommand.DEFAULT_ITEM, localKeyValueEntry.getName());
    paramRecordEncoder.putField(SoftKeyCommand.PRIMARY, localKeyValueEntry.getDescription());
    paramRecordEncoder.putField(SoftKeyCommand.SECONDARY, localKeyValueEntry.getKey());
    // BACK is sent only for a non-blank value; whitespace-only counts as blank.
    if (StringUtils.isNotEmpty(localKeyValueEntry.getValue())) {
      paramRecordEncoder.putField(SoftKeyCommand.BACK, localKeyValueEntry.getValue());
    }
    return paramRecordEncoder;
  }
  
  public ServiceType getMessageType()
  {
    return ServiceType.Type25;
  }
}

/*
 * Three message-field identifiers for password requests: DEFAULT_REF tagged REFERENCE, and
 * STRING_REF and BYTES_REF, both tagged SECOND_PASSWORD. values() returns them in that order.
 */
package unnamed;

public class PasswordRequestField
  extends IdentifiedObject
{
  public static final PasswordRequestField DEFAULT_REF = new PasswordRequestField(TagType.REFERENCE);
  public static final PasswordRequestField STRING_REF = new PasswordRequestField(TagType.SECOND_PASSWORD);
  /**
   * Same tag as STRING_REF, but a separate object.
   */
  public static final PasswordRequestField BYTES_REF = new PasswordRequestField(TagType.SECOND_PASSWORD);
  private TagType type;
  private boolean active = true;
  
  PasswordRequestField(TagType kind)
  {
    type = kind;
    active = true;
  }
  
  public TagType getTagType()
  {
    return type;
  }
  
  public boolean getActive()
  {
    return active;
  }
  
  public MessageField[] values()
  {
    return new PasswordRequestField[] { DEFAULT_REF, STRING_REF, BYTES_REF };
  }
  
  protected PasswordRequestField() {}
  
  protected boolean isSpecialId()
  {
    // Returns true only before DEFAULT_REF is assigned during class initialisation.
    return DEFAULT_REF == null;
  }
}

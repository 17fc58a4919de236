/*
 * Single-constant message-field identifier: DEFAULT, tagged REFERENCE and active, is the only
 * entry values() returns.
 */
package unnamed;

public class ObjectType
  extends IdentifiedObject
{
  public static final ObjectType DEFAULT = new ObjectType(TagType.REFERENCE);
  private TagType type;
  private boolean active;
  
  ObjectType(TagType kind)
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
    return new ObjectType[] { DEFAULT };
  }
  
  protected ObjectType() {}
  
  protected boolean isSpecialId()
  {
    // Returns true only while DEFAULT is still null during class initialisation.
    return DEFAULT == null;
  }
}

/*
 * Message-field identifier with one constant, SINGLE, tagged SINGLE_VALUE and always active.
 * values() delegates to allValues(), which builds a new one-element array.
 */
package unnamed;

public class SingleValueType
  extends IdentifiedObject
{
  public static final SingleValueType SINGLE = new SingleValueType(TagType.SINGLE_VALUE);
  private TagType type;
  
  SingleValueType(TagType kind)
  {
    type = kind;
  }
  
  protected SingleValueType() {}
  
  protected boolean isSpecialId()
  {
    // Returns true only before SINGLE is assigned during class initialisation.
    return SINGLE == null;
  }
  
  public TagType getTagType()
  {
    return type;
  }
  
  public boolean getActive()
  {
    return true;
  }
  
  public MessageField[] values()
  {
    return allValues();
  }
  
  public static SingleValueType[] allValues()
  {
    return new SingleValueType[] { SINGLE };
  }
}

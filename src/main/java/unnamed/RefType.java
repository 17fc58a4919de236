package unnamed;

public class RefType
  extends IdentifiedObject
{
  public static final RefType DEFAULT_REF = new RefType(TagType.REFERENCE);
  public static final RefType STRING_REF = new RefType(TagType.SECOND_PASSWORD);
  public static final RefType BYTES_REF = new RefType(TagType.SECOND_PASSWORD);
  private TagType type;
  private boolean active = true;
  
  RefType(TagType paramTagType)
  {
    type = paramTagType;
    active = true;
  }
  
  public TagType getCategory()
  {
    return type;
  }
  
  public boolean getActive()
  {
    return active;
  }
  
  public Category[] values()
  {
    // Returns a new array on each call, ordered DEFAULT_REF, STRING_REF, BYTES_REF.
    return new RefType[] { DEFAULT_REF, STRING_REF, BYTES_REF };
  }
  
  protected RefType() {}
  
  protected boolean isSpecialId()
  {
    // True only while the static initializer has not yet assigned DEFAULT_REF.
    return DEFAULT_REF == null;
  }
}

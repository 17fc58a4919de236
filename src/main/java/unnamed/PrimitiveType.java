package unnamed;

public class PrimitiveType
  extends IdentifiedObject
{
  public static final PrimitiveType FIRST = new PrimitiveType(TagType.PRIMITIVE_FIRST);
  public static final PrimitiveType SECOND = new PrimitiveType(TagType.PRIMITIVE_SECOND);
  public static final PrimitiveType THIRD = new PrimitiveType(TagType.PRIMITIVE_THIRD);
  public static final PrimitiveType FOURTH = new PrimitiveType(TagType.SECOND_PASSWORD);
  public static final PrimitiveType FIFTH = new PrimitiveType(TagType.PRIMITIVE_FIFTH);
  public static final PrimitiveType SIXTH = new PrimitiveType(TagType.PRIMITIVE_SIXTH);
  public static final PrimitiveType SEVENTH = new PrimitiveType(TagType.PRIMITIVE_SEVENTH);
  private TagType type;
  private boolean active;
  
  PrimitiveType(TagType paramTagType)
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
    // Lists all seven constants in declaration order; a new array is built on each call.
    return new PrimitiveType[] { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH };
  }
  
  protected PrimitiveType() {}
  
  protected boolean isSpecialId()
  {
    // True only during static initialization, before FIRST has been assigned.
    return FIRST == null;
  }
}

/*
 * Fixed set of field descriptors for the balance reply, each tied to a TagType.
 * StatementResponseHandler reads FIRST as the result code, SECOND as the name and THIRD as the
 * list of lines. The static constants are the only instances made by the package constructor.
 */
package unnamed;

public class StatementReplyField
  extends IdentifiedObject
{
  public static final StatementReplyField FIRST = new StatementReplyField(TagType.PRIMITIVE_FIRST);
  public static final StatementReplyField SECOND = new StatementReplyField(TagType.PRIMITIVE_SECOND);
  public static final StatementReplyField THIRD = new StatementReplyField(TagType.PRIMITIVE_THIRD);
  /**
   * Unlike its neighbours, FOURTH takes the SECOND_PASSWORD tag type.
   */
  public static final StatementReplyField FOURTH = new StatementReplyField(TagType.SECOND_PASSWORD);
  public static final StatementReplyField FIFTH = new StatementReplyField(TagType.PRIMITIVE_FIFTH);
  public static final StatementReplyField SIXTH = new StatementReplyField(TagType.PRIMITIVE_SIXTH);
  public static final StatementReplyField SEVENTH = new StatementReplyField(TagType.PRIMITIVE_SEVENTH);
  private TagType type;
  private boolean active;
  
  StatementReplyField(TagType kind)
  {
    type = kind;
    // Every constant built here is active. The protected no-argument constructor leaves active
    // false and type null.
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
    // Lists all seven constants in declaration order; a new array is built on each call.
    return new StatementReplyField[] { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH };
  }
  
  protected StatementReplyField() {}
  
  protected boolean isSpecialId()
  {
    // True only during static initialization, before FIRST has been assigned.
    return FIRST == null;
  }
}

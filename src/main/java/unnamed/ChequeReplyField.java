/*
 * Defines three reply field constants, each with its own tag type. allValues and values list them
 * in a fixed order and build a new array on each call.
 */
package unnamed;

public class ChequeReplyField extends IdentifiedObject {
  public static final ChequeReplyField NARROW = new ChequeReplyField(TagType.NARROW);
  public static final ChequeReplyField WIDE = new ChequeReplyField(TagType.WIDE);
  public static final ChequeReplyField WIDEST = new ChequeReplyField(TagType.WIDEST);

  ChequeReplyField(TagType kind) {
    category = kind;
  }

  private TagType category;



  public TagType getTagType() {
    return category;
  }
  
  public boolean getActive() {
	  return true;
  }
  
  public MessageField[] values(){
	  return allValues();
  }
  
  public static ChequeReplyField[] allValues()
  { return new ChequeReplyField[] { NARROW, WIDE, WIDEST };}
  
  protected ChequeReplyField(){;}
  
  /**
   * True only while NARROW is still null, that is, during static initialisation before the first
   * constant has been created.
   */
  protected boolean isSpecialId(){return NARROW == null;}
}

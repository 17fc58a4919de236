/*
 * Fixed set of flag constants, each pairing a TagType with an active flag; DEFAULT_FLAG and
 * ALT_FLAG hold equal values yet are distinct instances, and values returns all four in
 * declaration order.
 */
package unnamed;

public class ChoiceFlag extends IdentifiedObject {
  public static final ChoiceFlag DEFAULT_FLAG = new ChoiceFlag(TagType.NARROW,true);
  public static final ChoiceFlag ALT_FLAG = new ChoiceFlag(TagType.NARROW,true);
  public static final ChoiceFlag LAST_FLAG = new ChoiceFlag(TagType.WIDE,true);
  public static final ChoiceFlag DISABLED_FLAG = new ChoiceFlag(TagType.DISABLED,false);

  ChoiceFlag(TagType kind, boolean active){
	  category = kind;
	  enabled = active;
  }

  private TagType category;

  private boolean enabled;


  public TagType getTagType() {
    return category;
  }
  
  public boolean getActive() {
	  return enabled;
  }
  
  public MessageField[] values(){
	  return new ChoiceFlag[]{ DEFAULT_FLAG, ALT_FLAG, LAST_FLAG, DISABLED_FLAG };
  }
  
  
  protected ChoiceFlag(){;}
  
  /**
   * True only while the static constants are still being built, before DEFAULT_FLAG is assigned.
   */
  protected boolean isSpecialId(){return DEFAULT_FLAG == null;}
  
  
}

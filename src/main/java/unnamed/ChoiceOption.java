/*
 * Fixed set of six option constants, each with a TagType; the three HIDDEN_ ones are inactive and
 * the rest keep the default active value. values builds a new array of all six in declaration
 * order on each call.
 */
package unnamed;

public class ChoiceOption extends IdentifiedObject {
  public static final ChoiceOption PRIMARY = new ChoiceOption(TagType.PRIMARY);
  public static final ChoiceOption SECONDARY = new ChoiceOption(TagType.SECONDARY);
  public static final ChoiceOption TERTIARY = new ChoiceOption(TagType.TERTIARY);
  public static final ChoiceOption HIDDEN_PRIMARY = new ChoiceOption(TagType.HIDDEN_PRIMARY, false);
  public static final ChoiceOption HIDDEN_SECONDARY = new ChoiceOption(TagType.WIDE, false);
  public static final ChoiceOption HIDDEN_TERTIARY = new ChoiceOption(TagType.HIDDEN_TERTIARY, false);


  ChoiceOption(TagType kind){
	  category = kind;
  }
  private ChoiceOption(TagType kind, boolean enabled){
	  category = kind;
	  this.enabled = enabled;
  }

  private TagType category;

  private boolean enabled = true;

  public TagType getTagType() {
    return category;
  }
  
  public boolean getActive() {
	  return enabled;
  }
  
  public MessageField[] values() {
	  return new ChoiceOption[] { PRIMARY, SECONDARY, TERTIARY, HIDDEN_PRIMARY, HIDDEN_SECONDARY, HIDDEN_TERTIARY };
  }
  
  /**
   * Leaves category null and enabled at its default of true.
   */
  protected ChoiceOption(){;}
  
  /**
   * True only during static initialisation, before PRIMARY is assigned.
   */
  protected boolean isSpecialId(){return PRIMARY == null;}

}

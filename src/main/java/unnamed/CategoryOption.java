package unnamed;

public class CategoryOption extends IdentifiedObject {
  public static final CategoryOption NARROW = new CategoryOption(TagType.NARROW);
  public static final CategoryOption WIDE = new CategoryOption(TagType.WIDE);
  public static final CategoryOption WIDEST = new CategoryOption(TagType.WIDEST);

  CategoryOption(TagType e) {
    category = e;
  }

  private TagType category;



  public TagType getCategory() {
    return category;
  }
  
  public boolean getActive() {
	  return true;
  }
  
  public Category[] values(){
	  return listAll();
  }
  
  public static CategoryOption[] listAll()
  { return new CategoryOption[] { NARROW, WIDE, WIDEST };}
  
  protected CategoryOption(){;}
  
  protected boolean isSpecialId(){return NARROW == null;}
}

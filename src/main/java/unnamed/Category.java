package unnamed;

public interface Category {

    public TagType getCategory();

    public boolean getActive();

    public int getOrdinal();

    /**
     * Returns every instance of the implementing class, not only this one.
     */
    public Category [] values();

}

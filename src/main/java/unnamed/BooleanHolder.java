package unnamed;

/**
 * Wraps one boolean as a Key; flag stays writable within the package.
 */
public class BooleanHolder
  implements Key
{
  boolean flag;
  
  public BooleanHolder(boolean paramBoolean)
  {
    flag = paramBoolean;
  }
}

package unnamed;

/**
 * Wraps one boolean as a Key; flag stays writable within the package.
 */
public class AsymmetricKey
  implements Key
{
  boolean flag;
  
  public AsymmetricKey(boolean paramBoolean)
  {
    flag = paramBoolean;
  }
}

package unnamed;

/**
 * Marks a key as private or public; privateKey stays writable within the package.
 */
public class AsymmetricKey
  implements Key
{
  boolean privateKey;
  
  public AsymmetricKey(boolean privateKey)
  {
    this.privateKey = privateKey;
  }
}

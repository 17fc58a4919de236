/*
 * Splits a dotted string such as "1.2.840" into "1", "2", "840", one token per call. Once the last
 * token is returned, position stays at -1.
 */
package unnamed;

public class DotTokenizer
{
  private String source;
  private int position;
  
  public DotTokenizer(String oid)
  {
    source = oid;
    position = 0;
  }
  
  public boolean hasMore()
  {
    return position != -1;
  }
  
  public String next()
  {
    if (position == -1) {
      return null;
    }
    int i = source.indexOf('.', position);
    if (i == -1)
    {
      // A trailing dot, as in "1.", yields one final empty token.
      String last = source.substring(position);
      position = -1;
      return last;
    }
    String token = source.substring(position, i);
    position = (i + 1);
    return token;
  }
}

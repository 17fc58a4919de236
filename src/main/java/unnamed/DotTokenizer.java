package unnamed;

public class DotTokenizer
{
  private String source;
  private int position;
  
  public DotTokenizer(String paramString)
  {
    source = paramString;
    position = 0;
  }
  
  /**
   * Stays true until the last token, possibly empty, has been returned.
   */
  public boolean hasMore()
  {
    return position != -1;
  }
  
  /**
   * Splits on '.' and returns null once exhausted; "a..b" yields "a", "", "b", and "a." ends with
   * "".
   */
  public String next()
  {
    if (position == -1) {
      return null;
    }
    int i = source.indexOf('.', position);
    if (i == -1)
    {
      String str2 = source.substring(position);
      position = -1;
      return str2;
    }
    String str1 = source.substring(position, i);
    position = (i + 1);
    return str1;
  }
}

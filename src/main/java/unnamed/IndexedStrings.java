/*
 * Keeps an ordered list of string keys, each paired with an integer count, and tracks the largest
 * count so getMaxCount needs no scan. Every mutator clears the cached key array so getKeys
 * rebuilds it on the next call. The remove and insertWithCount methods rescan the counts only when
 * the old maximum may have been lost. The write and read methods store entries as count/key pairs
 * behind a version and the saved maximum.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IndexedStrings
implements Streamable
{
  private String[] keys;
  private final CommandList keyList;
  private int[] sortedCounts;
  private final IntList countList;
  private int maxCount;


  public IndexedStrings()
  {
    keyList = new CommandList();
    countList = new IntList();
  }


  public void add( String key, int count )
  {
    // Mutation invalidates the cached array that getKeys hands out.
    keys = null;
    sortedCounts = null;
    keyList.add( key );
    countList.add( count );
    if (count > maxCount)
    {
      maxCount = count;
    }
  }


  /**
   * Replaces only the key at index; its count and maxCount stay unchanged.
   */
  public void insert( int index, String key )
  {
    keys = null;
    sortedCounts = null;
    keyList.set( index, key );
  }


  public void insertWithCount( int index, String key, int count )
  {
    keys = null;
    sortedCounts = null;
    keyList.set( index, key );
    int oldCount = countList.set( index, count );
    if (count > maxCount)
    {
      maxCount = count;
    }
    else if ((oldCount == maxCount) && (oldCount > count))
    {
      // Recalculate the maxcount...
      int[] countArray = countList.getInternalArray();
      int size = countList.size();
      // Starting at 0 means all-negative counts leave maxCount at 0.
      int newMaxCount = 0;
      for (int i = 0; i < size; i++)
      {
        count = countArray[ i ];
        if (count > newMaxCount)
        {
          newMaxCount = count;
        }
      }
      maxCount = newMaxCount;
    }
  }


  public void clear()
  {
    keys = null;
    sortedCounts = null;
    keyList.clear();
    countList.clear();
    maxCount = 0;
  }


  public String[] getKeys()
  {
    // The same array instance is returned until the next mutation rebuilds it.
    if (keys == null)
    {
      keys = (String[]) keyList.toArray( new String[keyList.size()] );
    }
    return keys;
  }


  public Object[] getValues()
  {
    return keyList.getInternalArray();
  }


  public int size()
  {
    return keyList.size();
  }


  public String get( int index )
  {
    return (String) keyList.get( index );
  }


  public int getCount( int index )
  {
    return countList.get( index );
  }


  public int getMaxCount()
  {
    return maxCount;
  }


  public void remove( int index )
  {
    keys = null;
    sortedCounts = null;
    keyList.remove( index );
    int c = countList.remove( index );
    // Removing the current maximum forces a full scan; an emptied list gives 0.
    if (c == maxCount)
    {
      // Recalculate the maxcount...
      int[] countArray = countList.getInternalArray();
      int count = countList.size();
      int newMaxCount = 0;
      for (int i = 0; i < count; i++)
      {
        c = countArray[ i ];
        if (c > newMaxCount)
        {
          newMaxCount = c;
        }
      }
      maxCount = newMaxCount;
    }
  }


  public void write( DataOutputStream out )
    throws IOException
  {
    // Write the version...
    out.writeInt( 100 );
    // Write the maxcount...
    out.writeInt( maxCount );
    // Write the keys and the values...
    int count = size();
    out.writeInt( count );
    for (int i = 0; i < count; i++)
    {
      out.writeInt( countList.get( i ) );
      out.writeUTF( (String) keyList.get( i ) );
    }
  }


  public void read( DataInputStream in )
    throws IOException
  {
    // Read the version...
    int version = in.readInt();
    // Versions above 100 are rejected; lower ones are read with the same layout.
    if (version > 100)
    {
      throw new IOException( "for version " + version );
    }
    // Read the maxcount...
    int sortCount = in.readInt();
    // Read the values and the keys...
    int count = in.readInt();
    for (int i = 0; i < count; i++)
    {
      int value = in.readInt();
      String key = in.readUTF();
      // Entries are appended through add, so read adds to any existing contents instead of
      // replacing them.
      add( key, value );
    }
    // The stored maximum overrides the one add computed from the read entries.
    maxCount = sortCount;
  }
}

/*
 * Holds objects in a fixed rows-by-columns array addressed by row and column. The write and read
 * methods stream a version, the two dimensions, then every cell in row-major order through
 * Serializer. Reading resizes the grid to the stored dimensions before filling it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ObjectGrid
implements Streamable
{
  private int rows;
  private int columns;
  private Object[][] cells;


  public ObjectGrid()
  {
    this( 0, 0 );
  }


  public ObjectGrid( int rows, int columns )
  {
    resize( rows, columns );
  }


  /**
   * Any existing cells are discarded; the new grid starts with every cell null.
   */
  public void resize( int r, int c )
  {
    cells = new Object[ r ][ c ];
    this.rows = r;
    this.columns = c;
  }


  public int getRows()
  {
    return rows;
  }


  public int getColumns()
  {
    return columns;
  }


  public void setCell( int r, int c, Object o )
  {
    cells[ r ][ c ] = o;
  }


  public Object getCell( int r, int c )
  {
    return cells[ r ][ c ];
  }


  public void write( DataOutputStream out )
    throws IOException
  {
    // Write the version...
    out.writeInt( 90 );
    // Write the number of rows...
    int r = rows;
    int c = columns;
    out.writeInt( r );
    // Write the number of columns...
    out.writeInt( c );
    // Write the cell data...
    Object[][] cs = cells;
    // Row-major order: a 2x3 grid writes (0,0),(0,1),(0,2),(1,0),(1,1),(1,2).
    for( int i = 0; i < r; i++ )
    {
      for( int j = 0; j < c; j++ )
      {
        Serializer.serialize( cs[ i ][ j ], out );
      }
    }
  }


  public void read( DataInputStream in )
    throws IOException
  {
    // Skip the version...
    in.readInt();
    // Read the dimensions...
    int r = in.readInt();
    int c = in.readInt();
    // Negative dimensions stop the read before resize would try to allocate them.
    if( r < 0 || c < 0 )
    {
      throw new IOException( "invalid grid dimensions: " + r + " x " + c );
    }
    resize( r, c );
    // Read the cell data...
    Object[][] cs = cells;
    for( int i = 0; i < r; i++ )
    {
      for( int j = 0; j < c; j++ )
      {
        cs[ i ][ j ] = Serializer.deserialize( in );
      }
    }
  }
}

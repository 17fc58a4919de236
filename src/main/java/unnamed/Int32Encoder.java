/*
 * Writes an int big-endian into buffer[offset..offset+3]; 0x01020304 gives bytes 1, 2, 3, 4.
 */
package unnamed;

public abstract class Int32Encoder
{

	public static void writeInt(int value, byte[] buffer, int offset)
	{
		buffer[offset] = (byte) (value >>> 24);
		buffer[++offset] = (byte) (value >>> 16);
		buffer[++offset] = (byte) (value >>> 8);
		buffer[++offset] = (byte) value;
	}
	
}

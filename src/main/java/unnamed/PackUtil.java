/*
 * Big-endian byte and nibble packing helpers. Writers store the most significant byte at the
 * lowest offset and return the byte count written, and readers reassemble in the same order.
 */
package unnamed;

public class PackUtil {


    public static byte packNibbles(int high, int low) {
        // low is not masked, so values above 15 spill into the high nibble. packNibbles(3, 5)
        // gives 0x35.
        return (byte) (((high << 4) | low) & 255);
    }

    public static int highNibble(byte value) {
        // Masking before the shift makes negative bytes yield 8-15 rather than a negative value.
        return (value & 255) >> 4;
    }

    public static int lowNibble(byte b) {
        return b & 15;
    }

    public static int lower12Bits(int value) {
        return value & 4095;
    }

    public static byte[] toBytes3(int v) {
        byte[] bytes = new byte[3];
        writeBytes3(bytes, 0, v);
        return bytes;
    }

    public static int writeBytes3(byte[] bytes, int offset, int v) {
        bytes[offset + 2] = (byte) v;
        bytes[offset + 1] = (byte) (v >> 8);
        bytes[offset] = (byte) (v >> 16);
        return 3;
    }

    public static byte[] toBytes4(int v) {
        byte[] bytes = new byte[4];
        writeBytes4(bytes, 0, v);
        return bytes;
    }

    public static int writeBytes4(byte[] bytes, int offset, int v) {
        bytes[offset + 3] = (byte) v;
        bytes[offset + 2] = (byte) (v >> 8);
        bytes[offset + 1] = (byte) (v >> 16);
        bytes[offset] = (byte) (v >> 24);
        return 4;
    }

    public static int readShort(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) << 8) | (bytes[offset + 1] & 255);
    }

    public static int readInt24(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) << 16) | ((bytes[offset + 1] & 255) << 8) | (bytes[offset + 2] & 255);
    }

    public static int readInt(byte[] bytes) {
        return readIntAt(bytes, 0);
    }

    public static int readIntAt(byte[] bytes, int offset) {
        // The result is negative when the first byte's top bit is set.
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }
}

/*
 * Text passes through except for being cut at a zero byte, and frames travel as Base64 text.
 */
package unnamed;

import java.io.IOException;

public class ByteCodec implements FrameCodec {

  public byte[] decodeText(byte[] source) {
    int size = 0;
    // The scan starts at index 1, so a leading zero never cuts; {65,66,0,67} gives {65,66}, and
    // without a zero the same array is returned.
    for (int i = 1; i < source.length; i++)
      if (source[i] == 0) {
        size = i;
        break;
      }
    if (size == 0)
      return source;
    byte[] b = new byte[size];
    System.arraycopy(source, 0, b, 0, b.length);
    return b;
  }

  public byte[] encodeText(byte[] source) {
    return source;
  }

  /**
   * encodeFrame and decodeFrame are Base64 encode and decode.
   */
  public byte[] encodeFrame(byte[] source) {
    return Base64.encode(source).getBytes();
  }

  public byte[] decodeFrame(byte[] source) throws IOException {
    return Base64.decode(new String(source));
  }
}

/*
 * Converts between Java strings of UTF-16 chars and UTF-8 bytes. decodeUtf8 makes two passes over
 * the bytes: the first sizes the char array from each lead byte, and the second decodes into it,
 * so both passes must class lead bytes alike. encodeChars writes one to four bytes per code point
 * into a ByteArrayOutputStream and joins surrogate pairs into four-byte sequences.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class Utf8Codec
{
    public static String decodeUtf8(byte[] bytes)
    {
        // Counts UTF-16 units. A lead byte with its top four bits set stands for four bytes and
        // two chars; the other classes are one char over three, two or one bytes. A byte from 0x80
        // to 0xBF met as a lead counts as one char.
        int srcLen = 0;

        for (int i = 0; i < bytes.length; srcLen++)
        {
            if ((bytes[i] & 0xF0) == 0xF0)
            {
                srcLen++;
                i += 4;
            } else if ((bytes[i] & 0xE0) == 0xE0)
            {
                i += 3;
            } else if ((bytes[i] & 0xC0) == 0xC0)
            {
                i += 2;
            } else
            {
                i += 1;
            }
        }

        char[] srcChars = new char[srcLen];
        int i = 0;
        int si = 0;

        while (i < bytes.length)
        {
            // A sequence cut short at the end of the array makes the following index reads throw
            // ArrayIndexOutOfBoundsException.
            if ((bytes[i] & 0xF0) == 0xF0)
            {
                // Four-byte sequence split into a surrogate pair. Example: F0 9F 98 80 gives
                // 0x1F600; minus 0x10000 is 0xF600, so high is 0xD800 | 0x3D = 0xD83D and low is
                // 0xDC00 | 0x200 = 0xDE00.
                int codePoint = ((bytes[i] & 0x03) << 18)
                        | ((bytes[i + 1] & 0x3F) << 12)
                        | ((bytes[i + 2] & 0x3F) << 6)
                        | (bytes[i + 3] & 0x3F);
                // Surrogate pair
                codePoint -= 0x10000;

                char high = (char)(0xD800 | (codePoint >> 10));
                char low = (char)(0xDC00 | (codePoint & 0x3FF));

                srcChars[si++] = high;
                srcChars[si++] = low;
                i += 4;
            } else if ((bytes[i] & 0xE0) == 0xE0)
            {
                // Three bytes carry 4 + 6 + 6 bits: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
                srcChars[si++] = (char)(((bytes[i] & 0x0F) << 12)
                        | ((bytes[i + 1] & 0x3F) << 6)
                        | (bytes[i + 2] & 0x3F));
                i += 3;
            } else if ((bytes[i] & 0xD0) == 0xD0)
            {
                srcChars[si++] = (char)(((bytes[i] & 0x1F) << 6)
                        | (bytes[i + 1] & 0x3F));
                i += 2;
            } else if ((bytes[i] & 0xC0) == 0xC0)
            {
                // Two bytes carry 5 + 6 bits: C3 A9 gives 0xC0 | 0x29 = 0xE9.
                srcChars[si++] = (char)(((bytes[i] & 0x1F) << 6)
                        | (bytes[i + 1] & 0x3F));
                i += 2;
            } else
            {
                // Any other byte becomes the char of the same value, 0 to 255.
                srcChars[si++] = (char)(bytes[i] & 0xFF);
                i++;
            }
        }

        // An empty array gives an empty string.
        return new String(srcChars);
    }

    public static byte[] encodeUtf8(String source)
    {
        // A null source throws NullPointerException at toCharArray.
        return encodeChars(source.toCharArray());
    }

    public static byte[] encodeChars(char[] srcChars)
    {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();

        for (int i = 0; i < srcChars.length; i++)
        {
            if (srcChars[i] < 0x80)
            {
                encoded.write((byte)srcChars[i]);
            } else if (srcChars[i] < 0x800)
            {
                // Example: 0xE9 is below 0x800, so it becomes 0xC0 | 3 = C3, then 0x80 | 0x29 =
                // A9.
                encoded.write(0xC0 | (srcChars[i] >> 6));
                encoded.write(0x80 | (srcChars[i] & 0x3F));
            } else if ((srcChars[i] < 0xD800) || (srcChars[i] > 0xDFFF))
            {
                // A char at or above 0x800 and outside D800 to DFFF takes three bytes, so 0x20AC
                // gives E2 82 AC.
                encoded.write(0xE0 | (srcChars[i] >> 12));
                encoded.write(0x80 | ((srcChars[i] >> 6) & 0x3F));
                encoded.write(0x80 | (srcChars[i] & 0x3F));
            } else
            {
                // Surrogate pair
                if (i + 1 >= srcChars.length)
                {
                    // A surrogate in the last position has no partner, so encoding stops with an
                    // exception.
                    throw new IllegalStateException(
                            "invalid UTF-16 codepoint");
                } else
                {
                    // The i++ here moves past the high surrogate, so the loop's own increment then
                    // skips the low one.
                    char high = srcChars[i++];
                    char low = srcChars[i];

                    // A low surrogate (DC00 to DFFF) is rejected when it comes first.
                    if (high > 0xDBFF)
                    {
                        throw new IllegalStateException(
                                "invalid UTF-16 codepoint");
                    } else
                    {
                        // Reverses the decoder's split: D83D DE00 gives (0x3D << 10) | 0x200 =
                        // 0xF600, and adding 0x10000 makes 0x1F600, written as F0 9F 98 80.
                        int codePoint = ((high & 0x3FF) << 10)
                                | (low & 0x3FF);

                        codePoint += 0x10000;

                        encoded.write(0xF0 | (codePoint >> 18));
                        encoded.write(0x80 | ((codePoint >> 12) & 0x3F));
                        encoded.write(0x80 | ((codePoint >> 6) & 0x3F));
                        encoded.write(0x80 | (codePoint & 0x3F));
                    }
                }
            }
        }

        return encoded.toByteArray();
    }
}

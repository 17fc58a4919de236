/*
 * Joins four byte arrays, in argument order, into one newly allocated array.
 */
package unnamed;

public class ByteConcat {
    public static byte[] concat(byte[] prefix, byte[] salt, byte[] payload, byte[] mac) {
        byte[] result = new byte[prefix.length + salt.length + payload.length + mac.length];

        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(salt, 0, result, prefix.length, salt.length);
        // Each copy starts where the previous arrays end: with lengths 2, 3, 4 and 5 the payload
        // lands at offset 5 and the mac at 9, in a 14-byte result.
        System.arraycopy(payload, 0, result, prefix.length + salt.length, payload.length);
        System.arraycopy(mac, 0, result, prefix.length + salt.length + payload.length, mac.length);
        return result;
    }
}

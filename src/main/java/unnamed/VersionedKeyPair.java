/*
 * Holds an elliptic-curve private key together with a VersionedKey header that carries the version
 * and the public key, and turns the pair into bytes and back. serialize writes the header's
 * encodeHeader bytes and then the private scalar from BigInteger.toByteArray. The byte constructor
 * reads the header from the whole array and the scalar from the bytes that follow it.
 */
package unnamed;

import java.math.BigInteger;

public class VersionedKeyPair
{
    private EcPrivateKey privateKey;
    private VersionedKey header;

    public VersionedKeyPair(int version, AsymmetricKeyPair pair)
    {
        this.header = new VersionedKey(version, (EcPublicKey)pair.getPublic());
        this.privateKey = (EcPrivateKey)pair.getPrivate();
    }

    public VersionedKeyPair(byte[] encoded) throws DataFormatException
    {
        this.header = new VersionedKey(encoded);
        // The first 36 bytes are header and the rest is the key, so fewer than 36 bytes throw.
        // serialize output parses back only when encodeHeader yields 36 bytes.
        byte[] keyBytes = new byte[encoded.length - 36];
        System.arraycopy(encoded, 36, keyBytes, 0, keyBytes.length);
        // BigInteger reads the bytes as big-endian two's complement, which matches toByteArray: d
        // = 200 is written as 00 C8 and reads back as 200. An array of exactly 36 bytes leaves no
        // key bytes, and BigInteger then throws NumberFormatException.
        this.privateKey = parseKey(keyBytes);
    }

    public int getVersion()
    {
        return header.getVersion();
    }

    public VersionedKey getHeader()
    {
        return header;
    }

    public AsymmetricKeyPair toKeyPair()
    {
        return new AsymmetricKeyPair(header.getKey(), privateKey);
    }

    public byte[] toBytes()
    {
        return serialize();
    }

    private EcPrivateKey parseKey(byte[] keyBytes)
    {
        BigInteger d = new BigInteger(keyBytes);
        return new EcPrivateKey(d, EllipticCurveUtil.KEY_GENERATOR_PARAMS);
    }

    public byte[] serialize()
    {
        byte[] headerBytes = header.encodeHeader();
        byte[] keyBytes = privateKey.getD().toByteArray();
        byte[] combined = new byte[headerBytes.length + keyBytes.length];
        System.arraycopy(headerBytes, 0, combined, 0, headerBytes.length);
        System.arraycopy(keyBytes, 0, combined, headerBytes.length, keyBytes.length);

        return combined;
    }
}

package unnamed;

import java.math.BigInteger;

public class VersionedKeyPair
{
    private EcPrivateKey key;
    private VersionedKey header;

    public VersionedKeyPair(int version, AsymmetricKeyPair pair)
    {
        this.header = new VersionedKey(version, (EcPublicKey)pair.getFirst());
        this.key = (EcPrivateKey)pair.getSecond();
    }

    public VersionedKeyPair(byte[] headerBytes) throws DataFormatException
    {
        this.header = new VersionedKey(headerBytes);
        // The first 36 bytes are header and the rest is the key, so fewer than 36 bytes throw.
        // serialize output parses back only when encodeHeader yields 36 bytes.
        byte[] keyBytes = new byte[headerBytes.length - 36];
        System.arraycopy(headerBytes, 36, keyBytes, 0, keyBytes.length);
        this.key = parseKey(keyBytes);
    }

    public int getHeaderValue()
    {
        return header.getVersion();
    }

    public VersionedKey getHeader()
    {
        return header;
    }

    public AsymmetricKeyPair toKeyPair()
    {
        return new AsymmetricKeyPair(header.getKey(), key);
    }

    public byte[] toBytes()
    {
        return serialize();
    }

    private EcPrivateKey parseKey(byte[] keyBytes)
    {
        BigInteger e = new BigInteger(keyBytes);
        return new EcPrivateKey(e, EllipticCurveUtil.KEY_GENERATOR_PARAMS);
    }

    public byte[] serialize()
    {
        byte[] headerBytes = header.encodeHeader();
        byte[] keyBytes = key.getSource().toByteArray();
        byte[] combined = new byte[headerBytes.length + keyBytes.length];
        System.arraycopy(headerBytes, 0, combined, 0, headerBytes.length);
        System.arraycopy(keyBytes, 0, combined, headerBytes.length, keyBytes.length);

        return combined;
    }
}

package unnamed;

import java.math.BigInteger;

class BinaryExponentiator
{
    public AbstractGroupElement pow(AbstractGroupElement p, BigInteger k,
                                    PrecomputedInfo precomputedInfo)
    {
        BigInteger threeK = k.multiply(EcConstants.THREE);

        AbstractGroupElement negated = p.negate();
        AbstractGroupElement result = p;

        // Scans bit positions from just below the top bit of 3k down to 1; bit 0 is never
        // examined.
        for (int i = threeK.bitLength() - 2; i > 0; i--)
        {
            result = result.twice();

            int threeKBit = threeK.testBit(i)?1:0;
            int kBit = k.testBit(i)?1:0;

            // An addition happens only where bit i of 3k differs from bit i of k; a set 3k bit
            // adds the input, otherwise its negation.
            if (threeKBit != kBit)
            {
                result = result.add((threeKBit != 0) ?p :
                        negated);
            }
        }

        return result;
    }
}

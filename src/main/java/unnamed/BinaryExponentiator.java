package unnamed;

import java.math.BigInteger;

class BinaryExponentiator
{
    public AbstractGroupElement pow(AbstractGroupElement abstractGroupElement, BigInteger paramBigInteger,
                                    PrecomputedInfo zAbstractECMultiplier)
    {
        BigInteger localBigInteger1 = paramBigInteger;
        BigInteger localBigInteger2 = localBigInteger1.multiply(BigInteger.valueOf(3L));

        AbstractGroupElement localAbstractGroupElement1 = abstractGroupElement.negate();
        AbstractGroupElement localAbstractGroupElement2 = abstractGroupElement;

        // Scans bit positions from just below the top bit of 3k down to 1; bit 0 is never
        // examined.
        for (int i = localBigInteger2.bitLength() - 2; i > 0; i--)
        {
            localAbstractGroupElement2 = localAbstractGroupElement2.twice();

            int bitStateLow = localBigInteger2.testBit(i)?1:0;
            int bitStateHigh = localBigInteger1.testBit(i)?1:0;

            // An addition happens only where bit i of 3k differs from bit i of k; a set 3k bit
            // adds the input, otherwise its negation.
            if (bitStateLow != bitStateHigh)
            {
                localAbstractGroupElement2 = localAbstractGroupElement2.add((bitStateLow != 0) ?abstractGroupElement :
                        localAbstractGroupElement1);
            }
        }

        return localAbstractGroupElement2;
    }
}

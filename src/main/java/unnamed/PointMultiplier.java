/*
 * Computes e*P + f*Q over one shared run of doublings, after checking that both points lie on the
 * same curve.
 */
package unnamed;

import java.math.BigInteger;

public class PointMultiplier
{
    public static AbstractGroupElement multiply(AbstractGroupElement p, BigInteger e, AbstractGroupElement q, BigInteger f)
    {
        if (!p.getCurve().equals(q.getCurve()))
        {
            throw new IllegalArgumentException("P and Q must be on same curve");
        }

        return shamirsTrick(p, e, q, f);
    }

    // computes e*P + f*Q bit by bit, adding P, Q or P+Q per bit
    private static AbstractGroupElement shamirsTrick(AbstractGroupElement p, BigInteger e, AbstractGroupElement q, BigInteger f)
    {
        // If both e and f are zero, k is 0, so the loop is skipped and infinity is returned.
        int k = Math.max(e.bitLength(), f.bitLength());
        // P+Q is computed once, so a position where both bits are set costs a single addition.
        AbstractGroupElement pPlusQ = p.add(q);

        AbstractGroupElement r = p.getCurve().getInfinity();

        // Example: e=5 (101), f=3 (011), k=3: r becomes P, then 2P+Q, then 4P+2Q plus P+Q, which
        // is 5P+3Q.
        for (int i = k - 1; i >= 0; --i)
        {
            r = r.twice();

            if (e.testBit(i))
            {
                if (f.testBit(i))
                {
                    r = r.add(pPlusQ);
                }
                else
                {
                    r = r.add(p);
                }
            }
            else
            {
                if (f.testBit(i))
                {
                    r = r.add(q);
                }
            }
        }

        return r;
    }
}

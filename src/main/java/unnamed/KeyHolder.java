package unnamed;

import java.math.BigInteger;

/**
    *  class used to take the shared secret for the agreement.
     */
    public class KeyHolder
    {
        private ItemSourceHolder key;

        public void setKey(Key d)
        {
            this.key = (ItemSourceHolder)d;
        }

        /**
         * setKey must be called first. The result is the x-coordinate of the given point
         * multiplied by the stored secret.
         */
        public BigInteger compute(Key d)
        {
            return ((ElementHolder)d).getPoint().multiply(key.getSource()).getX().toBigInteger();
        }
    }

package unnamed;

import java.math.BigInteger;

/**
    *  class used to take the shared secret for the agreement.
     */
    public class EcdhAgreement
    {
        private EcPrivateKey key;

        public void setKey(Key d)
        {
            this.key = (EcPrivateKey)d;
        }

        /**
         * setKey must be called first. The result is the x-coordinate of the given point
         * multiplied by the stored secret.
         */
        public BigInteger compute(Key d)
        {
            return ((EcPublicKey)d).getPoint().multiply(key.getSource()).getX().toBigInteger();
        }
    }

package unnamed;

import java.math.BigInteger;

/**
    *  class used to take the shared secret for the agreement.
     */
    public class EcdhAgreement
    {
        private EcPrivateKey privateKey;

        public void setKey(Key privateKey)
        {
            this.privateKey = (EcPrivateKey)privateKey;
        }

        /**
         * setKey must be called first. The result is the x-coordinate of the given point
         * multiplied by the stored secret.
         */
        public BigInteger compute(Key publicKey)
        {
            return ((EcPublicKey)publicKey).getPoint().multiply(privateKey.getD()).getX().toBigInteger();
        }
    }

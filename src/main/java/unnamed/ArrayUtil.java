/*
 * Static helpers for comparing, hashing and copying arrays. No instances are created, since the
 * only constructor is private.
 */
package unnamed;

    /**
     * Utility functions for array.
     */
    public final class ArrayUtil {

        private ArrayUtil() {}

            /**
             * Equal when both are the same reference, which includes both being null. One null
             * array, or different lengths, gives false.
             */
            public static boolean arraysEqual(byte[] first, byte[] second) {
                if(first == second)
                    return true;

                if(first==null || second==null)
                    return false;

                if(first.length != second.length)
                    return false;

                for(int loc=0; loc!=first.length; ++loc) {
                    if(first[loc] != second[loc]) {
                        return false;
                    }
                }
                return true;
            }

            public static void fill(int[] array, int value) {
                for(int i=0; i<array.length; ++i) {
                    array[i] = value;
                }
            }

        /**
         * Walks from the last byte to the first, multiplying by 257 and XOR-ing in the signed
         * byte. Null gives 0 and an empty array gives 1. For example, {1} starts at 2, becomes
         * 2*257=514, then 514^1=515.
         */
        public static int hashBytes(byte[] bytes) {
            if(bytes==null) return 0;
            int load = bytes.length;
            int hash = load+1;
            for(;--load>=0;) {
                hash *= 257;
                hash ^= bytes[load];
            }
            return hash;
        }

        /**
         * A null input returns null instead of throwing.
         */
        public static int[] cloneArray(int[] array) {
            if(array==null) return null;
            int[] clone = new int[array.length];
            System.arraycopy(array, 0, clone, 0, array.length);
            return clone;
        }
    }

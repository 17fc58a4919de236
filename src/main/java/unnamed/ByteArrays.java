package unnamed;

/**
 * ByteArray related utility methods.
 */
public class ByteArrays {

    private ByteArrays() {
    }

    /**
     * Compares byte arrays for equality and handles null case
     *
     * @param array1 the first array
     * @param array2 the second array
     * @return true if arrays are equal, else false
     */
    public static boolean arraysEqual(byte[] array1, byte[] array2) {
        // The same reference, including both null, is equal. One null is not. Otherwise lengths
        // and then bytes are compared.
        if (array1 == array2) {
            return true;
        } else if (array1 != null && array2 != null) {
            int length = array1.length;
            if (array2.length != length) {
                return false;
            }

            for (int i = 0; i < length; i++) {
                if (array1[i] != array2[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}

/*
 * A fixed set of six response codes keyed by two-digit strings, with lookup by string.
 */
package unnamed;

public class ResponseCode {
    public static final ResponseCode FIRST = new ResponseCode("60");
    public static final ResponseCode SECOND = new ResponseCode("61");
    public static final ResponseCode THIRD = new ResponseCode("64");
    public static final ResponseCode FOURTH = new ResponseCode("67");
    public static final ResponseCode FIFTH = new ResponseCode("68");
    public static final ResponseCode SIXTH = new ResponseCode("99");

    private String code;

    ResponseCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values in order and returns the first match. An unknown code falls back to SIXTH
     * ("99"), and a null code throws NullPointerException because equals is called on it.
     */
    public static ResponseCode fromCode(String code) {
        for (ResponseCode resultCode : values()) {
            if (code.equals(resultCode.getCode()))
                return resultCode;
        }
        return ResponseCode.SIXTH;
    }

    /**
     * Returns a new array on each call.
     */
    public static ResponseCode[] values() {
        return new ResponseCode[]{FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH};
    }
}

package unnamed;

/**
 * Class to determine if a given bill code has a valid check digit.
 *
 */
public class CheckDigitUtil {

	/**
	 * Retrieve the bill type from the second to last digit of a bill code.
	 *
	 * @param billCode the bill code
	 * @return the bill type
	 */
	public static BillType getBillType( String billCode ) {
		// Takes the second-to-last character, so the code needs at least 2 characters. Example:
		// "12345" gives "4".
		String digitStr = billCode.substring( billCode.length() - 2, billCode.length() - 1);
		String code = StringUtils.pad(digitStr, 2, ModeToken.FIRST);
		return BillType.fromCode( code );
	}

	/**
	 * Retrieve the bill code without its last five digits and leading zeros,
	 * suffixed with '000'.
	 * @param billCode the bill code
	 * @return the string
	 */
	public static String trimCode( String billCode ) {
		// Needs at least 5 characters. Example: "0012345678" gives "00123", then "123", then
		// "123000".
		StringBuffer code = new StringBuffer(
				StringUtils.stripLeadingZeros(billCode.substring(0, billCode.length() - 5)));
		code.append("000");
		return code.toString();
	}

	/**
	 * Checks if the check digit on the bill code is valid
	 * 
	 * @param code the bill code of which the check digit is checked
	 * @return true when the check digit matches with the calculated digit
	 */
	public static boolean isValid( String code ) {
		// Empty code is invalid.
		if ( StringUtils.isEmpty (code) ) {
			return false;
		}

		// Parse entered check digit
		int checkDigit = Integer.parseInt(code.substring(code.length() - 1));

		// Reverse details for easy calculations
		char[] details = StringUtils.reverse(code.substring(0, code.length() - 1)).toCharArray();

		// Calculate generated digit
		int genDigit = 0;
		// Weights run 2, 3, 4, 5, 6, 7 and then repeat from 2, starting at the rightmost body
		// digit.
		int mulValue = 2;
		for ( int i = 0; i < details.length; ++i ) {
			genDigit += Integer.parseInt(new String(new char[] {details[i]})) * mulValue;
			// The post-increment compares the old value, so 7 resets to 2 and other values keep
			// the increment.
			mulValue = mulValue++ == 7 ? 2 : mulValue;
		}

		int rem = genDigit%11;
		// A remainder of 0 or 1 requires check digit 0; any other remainder requires 11 -
		// remainder. Example: body "123" weighs 3*2+2*3+1*4 = 16, and 16 % 11 = 5, so "1236" is
		// valid. A non-digit character throws NumberFormatException.
		genDigit = rem == 0 || rem == 1 ? 0 : rem;

		// Return true if checkdigit equals calculated digit
		return (checkDigit == genDigit && genDigit == 0)
				|| (11 - genDigit == checkDigit);
	}
}

package unnamed;

/**
 * Writes an amount with a comma between each group of three digits: "1234567" gives
 * "1,234,567". Text that is not a whole number comes back unchanged; an amount not known yet
 * (String.valueOf of a null Long, as the account list's balances before a statement) is blank.
 */
public class AmountFormatter {
	public static String format(String amount) {
		if (amount == null || amount.equals("null")) {
			return "";
		}
		String digits = amount.trim();
		String sign = "";
		if (digits.startsWith("-")) {
			sign = "-";
			digits = digits.substring(1);
		}
		if (digits.length() == 0) {
			return amount;
		}
		for (int i = 0; i < digits.length(); i++) {
			if (!Character.isDigit(digits.charAt(i))) {
				return amount;
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && (digits.length() - i) % 3 == 0) {
				sb.append(',');
			}
			sb.append(digits.charAt(i));
		}
		return sign + sb.toString();
	}
}

/*
 * Defines the reply result codes as shared constants. Each constructor call also records the
 * instance in a table keyed by its code string. fromCode maps a code string from a reply back to
 * its constant, with fixed fallbacks for empty and unknown input. Descriptions come from
 * ErrorMessages, keyed by the same string. ResponseHandler.isError compares a reply's text before
 * its first comma with SUCCESS's code. ResultCodeConverter.format goes through fromCode.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Result codes of the bank's replies. A reply starts with one of these codes; "0" is success.
 * Every code but success has four digits: a login reply is checked against ACTIVATED_WITH_OTHER_SIM by its
 * first four characters.
 */
public class ResultCode implements ValueMarker {
	/**
	 * Must stay above the constants. Static initializers run top to bottom, and each constant's
	 * constructor puts itself into this table; declared below them, the table would still be null
	 * during those puts.
	 */
	private static final Hashtable byCode = new Hashtable();

	/**
	 * This code is the only one ResponseHandler treats as success. Any other code before the first
	 * comma sends the reply to the error path.
	 */
	public static final ResultCode SUCCESS = new ResultCode("0");
	/**
	 * Codes rise by one per constant from here to DUPLICATE_USER_NAME, so each value from 1001
	 * through 1149 appears exactly once.
	 */
	public static final ResultCode SYSTEM_ERROR = new ResultCode("1001");
	public static final ResultCode DATA_ERROR = new ResultCode("1002");
	public static final ResultCode SYSTEM_UNAVAILABLE = new ResultCode("1003");
	public static final ResultCode FUNCTION_UNAVAILABLE = new ResultCode("1004");
	public static final ResultCode SERVICE_NOT_SUPPORTED = new ResultCode("1005");
	public static final ResultCode MESSAGE_NOT_SUPPORTED = new ResultCode("1006");
	public static final ResultCode FUNCTION_NOT_SUPPORTED = new ResultCode("1007");
	public static final ResultCode DUPLICATE_REQUEST_ID = new ResultCode("1008");
	public static final ResultCode INVALID_SERVICE_PROVIDER = new ResultCode("1009");
	/**
	 * PASSWORD_MUST_CHANGE and PASSWORD_CHANGE_REQUIRED (1050) are separate instances, so a check
	 * against one does not match a reply that carries the other.
	 */
	public static final ResultCode PASSWORD_MUST_CHANGE = new ResultCode("1010");
	public static final ResultCode AMOUNT_OUT_OF_RANGE = new ResultCode("1011");
	public static final ResultCode USAGE_LIMIT_EXCEEDED = new ResultCode("1012");
	public static final ResultCode FEE_REQUEST_MISSING = new ResultCode("1013");
	public static final ResultCode CARD_BLOCKED = new ResultCode("1014");
	public static final ResultCode CARD_LOST = new ResultCode("1015");
	public static final ResultCode THIRD_PARTY_VENDOR_NOT_FOUND = new ResultCode("1016");
	public static final ResultCode INVALID_THIRD_PARTY_VENDOR_ACCOUNT = new ResultCode("1017");
	public static final ResultCode SERVICE_DISABLED_FOR_USER = new ResultCode("1018");
	public static final ResultCode POST_SESSION_UNAVAILABLE = new ResultCode("1019");
	public static final ResultCode REQUIRED_ELEMENTS_MISSING = new ResultCode("1020");
	public static final ResultCode INVALID_CUSTOMER_NUMBER = new ResultCode("1021");
	public static final ResultCode OBO_NOT_ENABLED = new ResultCode("1022");
	public static final ResultCode SERVICE_NOT_ACTIVE = new ResultCode("1023");
	public static final ResultCode ALREADY_APPLIED = new ResultCode("1024");
	public static final ResultCode REVERSAL_NOT_POSSIBLE = new ResultCode("1025");
	public static final ResultCode MESSAGE_MODIFICATION_NOT_POSSIBLE = new ResultCode("1026");
	public static final ResultCode NO_NEW_CHANGES = new ResultCode("1027");
	public static final ResultCode TOO_MANY_RECORDS_REQUESTED = new ResultCode("1028");
	public static final ResultCode NO_DATA_FOUND = new ResultCode("1029");
	public static final ResultCode SOME_SEARCH_CRITERIA_NOT_SUPPORTED = new ResultCode("1030");
	public static final ResultCode NO_SEARCH_CRITERIA_SUPPORTED = new ResultCode("1031");
	public static final ResultCode INVALID_TOKEN = new ResultCode("1032");
	public static final ResultCode INVALID_RECORD_ID = new ResultCode("1033");
	/**
	 * INVALID_RECORD_ID (1033) and INVALID_RECORD_IDENTIFIER (1035) are also separate instances
	 * with separate descriptions.
	 */
	public static final ResultCode DETAILS_UNAVAILABLE = new ResultCode("1034");
	public static final ResultCode INVALID_RECORD_IDENTIFIER = new ResultCode("1035");
	public static final ResultCode BILL_ALREADY_PAID = new ResultCode("1036");
	public static final ResultCode RECORD_IN_USE = new ResultCode("1037");
	public static final ResultCode CASCADE_DELETE_FAILED = new ResultCode("1038");
	public static final ResultCode RECORD_NOT_OWNED_BY_SUBSCRIBER = new ResultCode("1039");
	public static final ResultCode INVALID_ENCRYPTION_METHOD = new ResultCode("1040");
	public static final ResultCode SERVICE_PROVIDER_NAME_MISSING = new ResultCode("1041");
	public static final ResultCode SERVICE_NAME_MISSING = new ResultCode("1042");
	public static final ResultCode SECURITY_ERROR = new ResultCode("1043");
	public static final ResultCode AUTHENTICATION_ERROR = new ResultCode("1044");
	public static final ResultCode AUTHORIZATION_ERROR = new ResultCode("1045");
	public static final ResultCode SESSION_IN_PROGRESS = new ResultCode("1046");
	public static final ResultCode SESSION_EXPIRED = new ResultCode("1047");
	public static final ResultCode CUSTOMER_IMMEDIATE_UNLOCK = new ResultCode("1048");
	public static final ResultCode CUSTOMER_LOGOUT = new ResultCode("1049");
	public static final ResultCode PASSWORD_CHANGE_REQUIRED = new ResultCode("1050");
	public static final ResultCode INVALID_NEW_CUSTOMER_ID = new ResultCode("1051");
	public static final ResultCode NEW_CUSTOMER_ID_IN_USE = new ResultCode("1052");
	public static final ResultCode INVALID_NEW_PASSWORD = new ResultCode("1053");
	public static final ResultCode INVALID_MIN_AMOUNT = new ResultCode("1054");
	public static final ResultCode INVALID_MAX_AMOUNT = new ResultCode("1055");
	public static final ResultCode AMOUNT_TOO_LOW = new ResultCode("1056");
	public static final ResultCode AMOUNT_EXCEEDS_BALANCE = new ResultCode("1057");
	public static final ResultCode AMOUNT_NOT_ALLOWED = new ResultCode("1058");
	public static final ResultCode INVALID_AMOUNT_LIMITS = new ResultCode("1059");
	public static final ResultCode TOTAL_AMOUNT_EXCEEDS_LIMIT = new ResultCode("1060");
	public static final ResultCode DATE_BEFORE_ALLOWED_RANGE = new ResultCode("1061");
	public static final ResultCode DATE_AFTER_ALLOWED_RANGE = new ResultCode("1062");
	public static final ResultCode INVALID_DATE_RANGE = new ResultCode("1063");
	public static final ResultCode DATE_PASSED = new ResultCode("1064");
	public static final ResultCode PROCESSING_DATE_BEFORE_TODAY = new ResultCode("1065");
	public static final ResultCode NO_HISTORY_FOR_DATE_RANGE = new ResultCode("1066");
	public static final ResultCode BALANCE_INFO_UNAVAILABLE = new ResultCode("1067");
	public static final ResultCode EXTENDED_BALANCE_INFO_UNAVAILABLE = new ResultCode("1068");
	public static final ResultCode INVALID_SOURCE_ACCOUNT = new ResultCode("1069");
	public static final ResultCode INVALID_DESTINATION_ACCOUNT = new ResultCode("1070");
	public static final ResultCode SOURCE_ACCOUNT_NOT_OWNED = new ResultCode("1071");
	public static final ResultCode DESTINATION_ACCOUNT_NOT_OWNED = new ResultCode("1072");
	public static final ResultCode SOURCE_ACCOUNT_CLOSED = new ResultCode("1073");
	public static final ResultCode DESTINATION_ACCOUNT_CLOSED = new ResultCode("1074");
	public static final ResultCode SAME_SOURCE_AND_DESTINATION = new ResultCode("1075");
	public static final ResultCode SOURCE_ACCOUNT_NOT_AUTHORIZED = new ResultCode("1076");
	public static final ResultCode DESTINATION_ACCOUNT_NOT_AUTHORIZED = new ResultCode("1077");
	public static final ResultCode SOURCE_ACCOUNT_NOT_FOUND = new ResultCode("1078");
	public static final ResultCode DESTINATION_ACCOUNT_NOT_FOUND = new ResultCode("1079");
	public static final ResultCode SOURCE_ACCOUNT_NOT_ELIGIBLE = new ResultCode("1080");
	public static final ResultCode DESTINATION_ACCOUNT_NOT_ELIGIBLE = new ResultCode("1081");
	public static final ResultCode INVALID_SOURCE_ACCOUNT_TYPE = new ResultCode("1082");
	public static final ResultCode INVALID_DESTINATION_ACCOUNT_TYPE = new ResultCode("1083");
	public static final ResultCode BRANCH_ID_MISSING = new ResultCode("1084");
	public static final ResultCode INVALID_CHEQUE_NUMBER_RANGE = new ResultCode("1085");
	public static final ResultCode CHEQUE_NUMBER_NOT_FOUND = new ResultCode("1086");
	public static final ResultCode STOP_CHEQUE_IN_PROGRESS = new ResultCode("1087");
	public static final ResultCode TOO_MANY_CHEQUES = new ResultCode("1088");
	public static final ResultCode CHEQUE_BOOK_NOT_DEFINED = new ResultCode("1089");
	public static final ResultCode INVALID_CHEQUE_COUNT = new ResultCode("1090");
	public static final ResultCode INVALID_CURRENCY_CODE = new ResultCode("1091");
	public static final ResultCode INVALID_LANGUAGE_CODE = new ResultCode("1092");
	public static final ResultCode PERIOD_NOT_SUPPORTED = new ResultCode("1093");
	public static final ResultCode DUPLICATE_PAYMENT_OR_TRANSFER = new ResultCode("1094");
	public static final ResultCode DUPLICATE_PERIODIC_TRANSFER = new ResultCode("1095");
	public static final ResultCode INVALID_INTERVAL_COUNT = new ResultCode("1096");
	public static final ResultCode INSUFFICIENT_BALANCE = new ResultCode("1097");
	public static final ResultCode TRANSACTION_COUNT_EXCEEDED = new ResultCode("1098");
	public static final ResultCode DAILY_TRANSACTION_LIMIT_EXCEEDED = new ResultCode("1099");
	public static final ResultCode ALLOWED_AMOUNT_CHANGED = new ResultCode("1100");
	public static final ResultCode FEE_CHANGED = new ResultCode("1101");
	public static final ResultCode WITHDRAWAL_LIMIT_EXCEEDED = new ResultCode("1102");
	public static final ResultCode INVALID_LOAN_PROVIDER = new ResultCode("1103");
	public static final ResultCode DAILY_PAYMENT_TOTAL_EXCEEDED = new ResultCode("1104");
	public static final ResultCode PERIODIC_PAYMENT_HAS_NO_END_DATE = new ResultCode("1105");
	public static final ResultCode ACCESS_BLOCKED = new ResultCode("1106");
	public static final ResultCode ACCESS_DENIED_INSUFFICIENT_FUNDS = new ResultCode("1107");
	public static final ResultCode ACCESS_DENIED_INACTIVE_ACCOUNT = new ResultCode("1108");
	public static final ResultCode ACCESS_DENIED_CLOSED_ACCOUNT = new ResultCode("1109");
	public static final ResultCode ACCESS_DENIED_OTHER = new ResultCode("1110");
	public static final ResultCode DEPOSIT_LIMIT_EXCEEDED = new ResultCode("1111");
	public static final ResultCode RECORD_TYPE_NOT_SUPPORTED = new ResultCode("1112");
	public static final ResultCode FORMAT_NOT_SUPPORTED = new ResultCode("1113");
	public static final ResultCode ACCOUNT_NOT_OWNED = new ResultCode("1114");
	public static final ResultCode INVALID_SIGNATURE = new ResultCode("1115");
	public static final ResultCode SIGNATURE_VERIFICATION_FAILED = new ResultCode("1116");
	public static final ResultCode CARD_NOT_RECOGNIZED = new ResultCode("1117");
	public static final ResultCode CARD_NOT_ACTIVE = new ResultCode("1118");
	public static final ResultCode CARD_ACCESS_CONDITION_ERROR = new ResultCode("1119");
	public static final ResultCode SHORT_STATEMENT_PROVIDED = new ResultCode("1120");
	public static final ResultCode NO_STATEMENT_DATA = new ResultCode("1121");
	public static final ResultCode MAX_PREPAYMENT_EXCEEDED = new ResultCode("1122");
	public static final ResultCode MESSAGE_AUTHENTICATION_ERROR = new ResultCode("1123");
	public static final ResultCode ACCESS_FROM_INVALID_LOCATION_NOT_ALLOWED = new ResultCode("1124");
	public static final ResultCode INVALID_LOCATION_ACCESS_ERROR = new ResultCode("1125");
	public static final ResultCode SERVICE_PROVIDER_INACTIVE = new ResultCode("1126");
	public static final ResultCode REQUIRED_FIELD = new ResultCode("1127");
	/**
	 * fromCode also returns this constant for empty input. A reply that really carries 1128 and a
	 * missing code therefore look the same to callers.
	 */
	public static final ResultCode NO_RESPONSE_FROM_CENTER = new ResultCode("1128");
	public static final ResultCode MAX_LENGTH_EXCEEDED = new ResultCode("1129");
	public static final ResultCode DAILY_PASSWORD_CHANGE_LIMIT_EXCEEDED = new ResultCode("1130");
	public static final ResultCode INVALID_OLD_PASSWORD_OR_USERNAME = new ResultCode("1131");
	public static final ResultCode CHEQUE_ALREADY_CLEARED = new ResultCode("1132");
	public static final ResultCode INVALID_BILL_OR_PAYMENT_ID = new ResultCode("1133");
	public static final ResultCode SECOND_PASSWORD_NOT_ACTIVATED = new ResultCode("1134");
	public static final ResultCode INVALID_CUSTOMER_DATA = new ResultCode("1135");
	public static final ResultCode COMMUNICATION_ERROR = new ResultCode("1136");
	public static final ResultCode MOBILE_SYSTEM_ERROR = new ResultCode("1137");
	/**
	 * fromCode also returns this constant for any code not in the table, so a real 1138 reply
	 * cannot be told apart from an unrecognised one.
	 */
	public static final ResultCode GENERAL_SYSTEM_ERROR = new ResultCode("1138");
	public static final ResultCode INVALID_AUTHENTICATION_METHOD = new ResultCode("1139");
	public static final ResultCode ACCOUNT_IS_IDENTIFIED = new ResultCode("1140");
	public static final ResultCode ACCOUNT_IS_NOT_IDENTIFIED = new ResultCode("1141");
	public static final ResultCode OLD_AND_NEW_VALUES_MUST_DIFFER = new ResultCode("1142");
	public static final ResultCode ALLOWED_NUMBERS_LIMIT_REACHED = new ResultCode("1143");
	public static final ResultCode LAST_MOBILE_NUMBER_CANNOT_BE_DELETED = new ResultCode("1144");
	public static final ResultCode INVALID_USERNAME_OR_MOBILE = new ResultCode("1145");
	public static final ResultCode ACTIVATION_MOBILE_NOT_DEFINED = new ResultCode("1146");
	public static final ResultCode USERNAME_OR_MOBILE_NOT_VALID = new ResultCode("1147");
	/**
	 * The class comment notes that login replies are checked against this constant's
	 * four-character code.
	 */
	public static final ResultCode ACTIVATED_WITH_OTHER_SIM = new ResultCode("1148");
	public static final ResultCode DUPLICATE_USER_NAME = new ResultCode("1149");

	/**
	 * The code string as it appears in replies. getCode, getLabel and the byCode key all use it.
	 */
	private String code;

	/**
	 * If two instances shared a code, the later put would replace the earlier one, and fromCode
	 * would return only the later instance. Keep new codes unique.
	 */
	ResultCode(String code) {
		this.code = code;
		// Registers the instance as it is created, so it can be found by code only after its
		// constant's initializer has run.
		byCode.put(code, this);
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		// The description text is looked up by the code string, so a message must be keyed by
		// exactly this string, for example "1014" for CARD_BLOCKED.
		return ErrorMessages.getMessage(code);
	}

	public String getLabel() {
		// Returns the raw code, the same value as getCode.
		return code;
	}

	/**
	 * An empty or missing code (no reply yet) gives NO_RESPONSE_FROM_CENTER, an unknown one
	 * GENERAL_SYSTEM_ERROR.
	 */
	public static ResultCode fromCode(String code) {
		if (StringUtils.isEmpty(code)) {
			return NO_RESPONSE_FROM_CENTER;
		}
		// The input is trimmed before lookup: " 1014 " gives CARD_BLOCKED, and "9999" gives
		// GENERAL_SYSTEM_ERROR. The result is always one of the shared constants, so callers can
		// compare it with ==.
		ResultCode found = (ResultCode) byCode.get(code.trim());
		return found != null ? found : GENERAL_SYSTEM_ERROR;
	}
}

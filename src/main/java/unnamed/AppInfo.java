package unnamed;

import java.util.Hashtable;

/**
 * Result codes of the bank's replies. A reply starts with one of these codes; "0" is success.
 * Every code but success has four digits: a login reply is checked against SESSION_PREFIX by its
 * first four characters.
 */
public class AppInfo implements ValueMarker {
	private static final Hashtable byCode = new Hashtable();

	public static final AppInfo SUCCESS = new AppInfo("0");
	public static final AppInfo SYSTEM_ERROR = new AppInfo("1001");
	public static final AppInfo DATA_ERROR = new AppInfo("1002");
	public static final AppInfo SYSTEM_UNAVAILABLE = new AppInfo("1003");
	public static final AppInfo FUNCTION_UNAVAILABLE = new AppInfo("1004");
	public static final AppInfo SERVICE_NOT_SUPPORTED = new AppInfo("1005");
	public static final AppInfo MESSAGE_NOT_SUPPORTED = new AppInfo("1006");
	public static final AppInfo FUNCTION_NOT_SUPPORTED = new AppInfo("1007");
	public static final AppInfo DUPLICATE_REQUEST_ID = new AppInfo("1008");
	public static final AppInfo INVALID_SERVICE_PROVIDER = new AppInfo("1009");
	public static final AppInfo PASSWORD_MUST_CHANGE = new AppInfo("1010");
	public static final AppInfo AMOUNT_OUT_OF_RANGE = new AppInfo("1011");
	public static final AppInfo USAGE_LIMIT_EXCEEDED = new AppInfo("1012");
	public static final AppInfo FEE_REQUEST_MISSING = new AppInfo("1013");
	public static final AppInfo CARD_BLOCKED = new AppInfo("1014");
	public static final AppInfo CARD_LOST = new AppInfo("1015");
	public static final AppInfo THIRD_PARTY_VENDOR_NOT_FOUND = new AppInfo("1016");
	public static final AppInfo INVALID_THIRD_PARTY_VENDOR_ACCOUNT = new AppInfo("1017");
	public static final AppInfo SERVICE_DISABLED_FOR_USER = new AppInfo("1018");
	public static final AppInfo POST_SESSION_UNAVAILABLE = new AppInfo("1019");
	public static final AppInfo REQUIRED_ELEMENTS_MISSING = new AppInfo("1020");
	public static final AppInfo INVALID_CUSTOMER_NUMBER = new AppInfo("1021");
	public static final AppInfo OBO_NOT_ENABLED = new AppInfo("1022");
	public static final AppInfo SERVICE_NOT_ACTIVE = new AppInfo("1023");
	public static final AppInfo ALREADY_APPLIED = new AppInfo("1024");
	public static final AppInfo REVERSAL_NOT_POSSIBLE = new AppInfo("1025");
	public static final AppInfo MESSAGE_MODIFICATION_NOT_POSSIBLE = new AppInfo("1026");
	public static final AppInfo NO_NEW_CHANGES = new AppInfo("1027");
	public static final AppInfo TOO_MANY_RECORDS_REQUESTED = new AppInfo("1028");
	public static final AppInfo NO_DATA_FOUND = new AppInfo("1029");
	public static final AppInfo SOME_SEARCH_CRITERIA_NOT_SUPPORTED = new AppInfo("1030");
	public static final AppInfo NO_SEARCH_CRITERIA_SUPPORTED = new AppInfo("1031");
	public static final AppInfo INVALID_TOKEN = new AppInfo("1032");
	public static final AppInfo INVALID_RECORD_ID = new AppInfo("1033");
	public static final AppInfo DETAILS_UNAVAILABLE = new AppInfo("1034");
	public static final AppInfo INVALID_RECORD_IDENTIFIER = new AppInfo("1035");
	public static final AppInfo BILL_ALREADY_PAID = new AppInfo("1036");
	public static final AppInfo RECORD_IN_USE = new AppInfo("1037");
	public static final AppInfo CASCADE_DELETE_FAILED = new AppInfo("1038");
	public static final AppInfo RECORD_NOT_OWNED_BY_SUBSCRIBER = new AppInfo("1039");
	public static final AppInfo INVALID_ENCRYPTION_METHOD = new AppInfo("1040");
	public static final AppInfo SERVICE_PROVIDER_NAME_MISSING = new AppInfo("1041");
	public static final AppInfo SERVICE_NAME_MISSING = new AppInfo("1042");
	public static final AppInfo SECURITY_ERROR = new AppInfo("1043");
	public static final AppInfo AUTHENTICATION_ERROR = new AppInfo("1044");
	public static final AppInfo AUTHORIZATION_ERROR = new AppInfo("1045");
	public static final AppInfo SESSION_IN_PROGRESS = new AppInfo("1046");
	public static final AppInfo SESSION_EXPIRED = new AppInfo("1047");
	public static final AppInfo CUSTOMER_IMMEDIATE_UNLOCK = new AppInfo("1048");
	public static final AppInfo CUSTOMER_LOGOUT = new AppInfo("1049");
	public static final AppInfo PASSWORD_CHANGE_REQUIRED = new AppInfo("1050");
	public static final AppInfo INVALID_NEW_CUSTOMER_ID = new AppInfo("1051");
	public static final AppInfo NEW_CUSTOMER_ID_IN_USE = new AppInfo("1052");
	public static final AppInfo INVALID_NEW_PASSWORD = new AppInfo("1053");
	public static final AppInfo INVALID_MIN_AMOUNT = new AppInfo("1054");
	public static final AppInfo INVALID_MAX_AMOUNT = new AppInfo("1055");
	public static final AppInfo AMOUNT_TOO_LOW = new AppInfo("1056");
	public static final AppInfo AMOUNT_EXCEEDS_BALANCE = new AppInfo("1057");
	public static final AppInfo AMOUNT_NOT_ALLOWED = new AppInfo("1058");
	public static final AppInfo INVALID_AMOUNT_LIMITS = new AppInfo("1059");
	public static final AppInfo TOTAL_AMOUNT_EXCEEDS_LIMIT = new AppInfo("1060");
	public static final AppInfo DATE_BEFORE_ALLOWED_RANGE = new AppInfo("1061");
	public static final AppInfo DATE_AFTER_ALLOWED_RANGE = new AppInfo("1062");
	public static final AppInfo INVALID_DATE_RANGE = new AppInfo("1063");
	public static final AppInfo DATE_PASSED = new AppInfo("1064");
	public static final AppInfo PROCESSING_DATE_BEFORE_TODAY = new AppInfo("1065");
	public static final AppInfo NO_HISTORY_FOR_DATE_RANGE = new AppInfo("1066");
	public static final AppInfo BALANCE_INFO_UNAVAILABLE = new AppInfo("1067");
	public static final AppInfo EXTENDED_BALANCE_INFO_UNAVAILABLE = new AppInfo("1068");
	public static final AppInfo INVALID_SOURCE_ACCOUNT = new AppInfo("1069");
	public static final AppInfo INVALID_DESTINATION_ACCOUNT = new AppInfo("1070");
	public static final AppInfo SOURCE_ACCOUNT_NOT_OWNED = new AppInfo("1071");
	public static final AppInfo DESTINATION_ACCOUNT_NOT_OWNED = new AppInfo("1072");
	public static final AppInfo SOURCE_ACCOUNT_CLOSED = new AppInfo("1073");
	public static final AppInfo DESTINATION_ACCOUNT_CLOSED = new AppInfo("1074");
	public static final AppInfo SAME_SOURCE_AND_DESTINATION = new AppInfo("1075");
	public static final AppInfo SOURCE_ACCOUNT_NOT_AUTHORIZED = new AppInfo("1076");
	public static final AppInfo DESTINATION_ACCOUNT_NOT_AUTHORIZED = new AppInfo("1077");
	public static final AppInfo SOURCE_ACCOUNT_NOT_FOUND = new AppInfo("1078");
	public static final AppInfo DESTINATION_ACCOUNT_NOT_FOUND = new AppInfo("1079");
	public static final AppInfo SOURCE_ACCOUNT_NOT_ELIGIBLE = new AppInfo("1080");
	public static final AppInfo DESTINATION_ACCOUNT_NOT_ELIGIBLE = new AppInfo("1081");
	public static final AppInfo INVALID_SOURCE_ACCOUNT_TYPE = new AppInfo("1082");
	public static final AppInfo INVALID_DESTINATION_ACCOUNT_TYPE = new AppInfo("1083");
	public static final AppInfo BRANCH_ID_MISSING = new AppInfo("1084");
	public static final AppInfo INVALID_CHEQUE_NUMBER_RANGE = new AppInfo("1085");
	public static final AppInfo CHEQUE_NUMBER_NOT_FOUND = new AppInfo("1086");
	public static final AppInfo STOP_CHEQUE_IN_PROGRESS = new AppInfo("1087");
	public static final AppInfo TOO_MANY_CHEQUES = new AppInfo("1088");
	public static final AppInfo CHEQUE_BOOK_NOT_DEFINED = new AppInfo("1089");
	public static final AppInfo INVALID_CHEQUE_COUNT = new AppInfo("1090");
	public static final AppInfo INVALID_CURRENCY_CODE = new AppInfo("1091");
	public static final AppInfo INVALID_LANGUAGE_CODE = new AppInfo("1092");
	public static final AppInfo PERIOD_NOT_SUPPORTED = new AppInfo("1093");
	public static final AppInfo DUPLICATE_PAYMENT_OR_TRANSFER = new AppInfo("1094");
	public static final AppInfo DUPLICATE_PERIODIC_TRANSFER = new AppInfo("1095");
	public static final AppInfo INVALID_INTERVAL_COUNT = new AppInfo("1096");
	public static final AppInfo INSUFFICIENT_BALANCE = new AppInfo("1097");
	public static final AppInfo TRANSACTION_COUNT_EXCEEDED = new AppInfo("1098");
	public static final AppInfo DAILY_TRANSACTION_LIMIT_EXCEEDED = new AppInfo("1099");
	public static final AppInfo ALLOWED_AMOUNT_CHANGED = new AppInfo("1100");
	public static final AppInfo FEE_CHANGED = new AppInfo("1101");
	public static final AppInfo WITHDRAWAL_LIMIT_EXCEEDED = new AppInfo("1102");
	public static final AppInfo INVALID_LOAN_PROVIDER = new AppInfo("1103");
	public static final AppInfo DAILY_PAYMENT_TOTAL_EXCEEDED = new AppInfo("1104");
	public static final AppInfo PERIODIC_PAYMENT_HAS_NO_END_DATE = new AppInfo("1105");
	public static final AppInfo ACCESS_BLOCKED = new AppInfo("1106");
	public static final AppInfo ACCESS_DENIED_INSUFFICIENT_FUNDS = new AppInfo("1107");
	public static final AppInfo ACCESS_DENIED_INACTIVE_ACCOUNT = new AppInfo("1108");
	public static final AppInfo ACCESS_DENIED_CLOSED_ACCOUNT = new AppInfo("1109");
	public static final AppInfo ACCESS_DENIED_OTHER = new AppInfo("1110");
	public static final AppInfo DEPOSIT_LIMIT_EXCEEDED = new AppInfo("1111");
	public static final AppInfo RECORD_TYPE_NOT_SUPPORTED = new AppInfo("1112");
	public static final AppInfo FORMAT_NOT_SUPPORTED = new AppInfo("1113");
	public static final AppInfo ACCOUNT_NOT_OWNED = new AppInfo("1114");
	public static final AppInfo INVALID_SIGNATURE = new AppInfo("1115");
	public static final AppInfo SIGNATURE_VERIFICATION_FAILED = new AppInfo("1116");
	public static final AppInfo CARD_NOT_RECOGNIZED = new AppInfo("1117");
	public static final AppInfo CARD_NOT_ACTIVE = new AppInfo("1118");
	public static final AppInfo CARD_ACCESS_CONDITION_ERROR = new AppInfo("1119");
	public static final AppInfo SHORT_STATEMENT_PROVIDED = new AppInfo("1120");
	public static final AppInfo NO_STATEMENT_DATA = new AppInfo("1121");
	public static final AppInfo MAX_PREPAYMENT_EXCEEDED = new AppInfo("1122");
	public static final AppInfo MESSAGE_AUTHENTICATION_ERROR = new AppInfo("1123");
	public static final AppInfo ACCESS_FROM_INVALID_LOCATION_NOT_ALLOWED = new AppInfo("1124");
	public static final AppInfo INVALID_LOCATION_ACCESS_ERROR = new AppInfo("1125");
	public static final AppInfo SERVICE_PROVIDER_INACTIVE = new AppInfo("1126");
	public static final AppInfo REQUIRED_FIELD = new AppInfo("1127");
	public static final AppInfo NO_RESPONSE_FROM_CENTER = new AppInfo("1128");
	public static final AppInfo MAX_LENGTH_EXCEEDED = new AppInfo("1129");
	public static final AppInfo DAILY_PASSWORD_CHANGE_LIMIT_EXCEEDED = new AppInfo("1130");
	public static final AppInfo INVALID_OLD_PASSWORD_OR_USERNAME = new AppInfo("1131");
	public static final AppInfo CHEQUE_ALREADY_CLEARED = new AppInfo("1132");
	public static final AppInfo INVALID_BILL_OR_PAYMENT_ID = new AppInfo("1133");
	public static final AppInfo SECOND_PASSWORD_NOT_ACTIVATED = new AppInfo("1134");
	public static final AppInfo INVALID_CUSTOMER_DATA = new AppInfo("1135");
	public static final AppInfo COMMUNICATION_ERROR = new AppInfo("1136");
	public static final AppInfo MOBILE_SYSTEM_ERROR = new AppInfo("1137");
	public static final AppInfo GENERAL_SYSTEM_ERROR = new AppInfo("1138");
	public static final AppInfo INVALID_AUTHENTICATION_METHOD = new AppInfo("1139");
	public static final AppInfo ACCOUNT_IS_IDENTIFIED = new AppInfo("1140");
	public static final AppInfo ACCOUNT_IS_NOT_IDENTIFIED = new AppInfo("1141");
	public static final AppInfo OLD_AND_NEW_VALUES_MUST_DIFFER = new AppInfo("1142");
	public static final AppInfo ALLOWED_NUMBERS_LIMIT_REACHED = new AppInfo("1143");
	public static final AppInfo LAST_MOBILE_NUMBER_CANNOT_BE_DELETED = new AppInfo("1144");
	public static final AppInfo INVALID_USERNAME_OR_MOBILE = new AppInfo("1145");
	public static final AppInfo ACTIVATION_MOBILE_NOT_DEFINED = new AppInfo("1146");
	public static final AppInfo USERNAME_OR_MOBILE_NOT_VALID = new AppInfo("1147");
	public static final AppInfo ACTIVATED_WITH_OTHER_SIM = new AppInfo("1148");
	public static final AppInfo DUPLICATE_USER_NAME = new AppInfo("1149");

	/** The success code, which starts every reply that carries data. */
	public static final AppInfo info = SUCCESS;
	/** The code of a device activated with another SIM card; it ends a login. */
	public static final AppInfo SESSION_PREFIX = ACTIVATED_WITH_OTHER_SIM;

	private String code;

	AppInfo(String code) {
		this.code = code;
		byCode.put(code, this);
	}

	public String getCode() {
		return code;
	}

	public String getPrefix() {
		return code;
	}

	/** The key of this code's text in ErrorMessages. */
	public String getMessageKey() {
		return code;
	}

	public String getDescription() {
		return ErrorMessages.getMessage(code);
	}

	public String getLabel() {
		return code;
	}

	/**
	 * An empty or missing code (no reply yet) gives NO_RESPONSE_FROM_CENTER, an unknown one
	 * GENERAL_SYSTEM_ERROR.
	 */
	public static AppInfo fromCode(String code) {
		if (StringUtils2.isEmpty(code)) {
			return NO_RESPONSE_FROM_CENTER;
		}
		AppInfo found = (AppInfo) byCode.get(code.trim());
		return found != null ? found : GENERAL_SYSTEM_ERROR;
	}
}

/*
 * Defines a fixed registry of service kinds as shared constants, each carrying a lookup code, an
 * optional parent kind, an optional class resolved by name, and three flags. The constants are
 * built during class initialization in the order written, so each parent is declared before the
 * kinds that point to it, and each name lookup through forName runs at that moment. findByCode
 * scans the array from allTypes to map a code string back to its constant; a code not listed there
 * yields null.
 */
package unnamed;

public class ServiceType {
	/**
	 * The constructor argument order is code, parent, lookup class, requiresInput, reversible,
	 * confirmable, so these numbered kinds have no flags set and a class resolved by name.
	 */
	public static final ServiceType Type00 = new ServiceType("00", null, forName("bn"), false, false, false);
	public static final ServiceType Type01 = new ServiceType("01", null, forName("bx"), false, false, false);
	
	/**
	 * Named kinds without a class use the five-argument constructor, which leaves the lookup class
	 * null.
	 */
	public static final ServiceType UpdatedAcctInq = new ServiceType("UpdatedAcctInq", null, false, false, false);
	
	public static final ServiceType Type07 = new ServiceType("07", null, forName("dz"), false, false, false);
	
	public static final ServiceType ChkIssue = new ServiceType("ChkIssue", null, true, false, false);
	/**
	 * ChkIssue is declared above, so it is already assigned when Type13 takes it as parent.
	 */
	public static final ServiceType Type13 = new ServiceType("13", ChkIssue, forName("oe"), true, false, false);
	
	public static final ServiceType ChkIssueDel = new ServiceType("ChkIssueDel", ChkIssue, true, false, false);
	public static final ServiceType ChkIssueInq = new ServiceType("ChkIssueInq", ChkIssue, true, false, false);
		
	public static final ServiceType Type02 = new ServiceType("02", null, forName("os"), false, false, false);
	
	public static final ServiceType BrnachInq = new ServiceType("BrnachInq", null, false, false, false);
	public static final ServiceType CustInq = new ServiceType("CustInq", null, false, false, false);
	public static final ServiceType CustByIdInq = new ServiceType("CustByIdInq", CustInq, false, false, false);
	public static final ServiceType CustByNcInq = new ServiceType("CustByNcInq", CustInq, false, false, false);
	public static final ServiceType UpdatedCustInq = new ServiceType("UpdatedCustInq", CustInq, false, false, false);

	public static final ServiceType RqFollowInq = new ServiceType("RqFollowInq", null, false, false, false);
	
	/**
	 * PmtAdd sets requiresInput and reversible but not confirmable; its numbered children Type04
	 * and Type08 set all three, while the Rq children below set reversible only.
	 */
	public static final ServiceType PmtAdd = new ServiceType("PmtAdd", null, true, true, false);
	public static final ServiceType Type03 = new ServiceType("03", null, forName("hl"), false, false, false);
	public static final ServiceType Type04 = new ServiceType("04", PmtAdd, forName("ir"), true, true, true);
	public static final ServiceType Type08 = new ServiceType("08", PmtAdd, forName("ma"), true, true, true);
	public static final ServiceType Type09 = new ServiceType("09", null, forName("ly"), false, false, false);
	/**
	 * Type05 passes an explicit null class through the six-argument form, with the same effect as
	 * the five-argument constructor.
	 */
	public static final ServiceType Type05 = new ServiceType("05", null, null, true, true, false);
	public static final ServiceType Type06 = new ServiceType("06", Type05, forName("ac"), true, true, true);
	public static final ServiceType XferRev = new ServiceType("XferRev", Type05, true, true, false);
	
	public static final ServiceType CustPswdMod = new ServiceType("CustPswdMod", null, false, false, false);
	/**
	 * Type10 and Type11 resolve the same class name, as do Type28 and Type29; only their codes
	 * tell them apart in findByCode.
	 */
	public static final ServiceType Type10 = new ServiceType("10", CustPswdMod, forName("qc"), false, false, false);
	public static final ServiceType Type11 = new ServiceType("11", CustPswdMod, forName("qc"), false, false, false);
	
	public static final ServiceType RecXfer = new ServiceType("RecXfer", null, false, false, false);
	public static final ServiceType Type23 = new ServiceType("23", RecXfer, forName("hi"), true, false, false);
	public static final ServiceType RecXferDel = new ServiceType("RecXferDel", RecXfer, false, false, false);
	public static final ServiceType RecXferMod = new ServiceType("RecXferMod", RecXfer, false, false, false);
	public static final ServiceType RecXferInq = new ServiceType("RecXferInq", RecXfer, false, false, false);
	
	public static final ServiceType SignOn = new ServiceType("SignOn", null, false, false, false);

	public static final ServiceType Type21 = new ServiceType("21", null, forName("lk"), false, false, false);

	/**
	 * The two-argument constructor leaves every flag false and the lookup class null.
	 */
	public static final ServiceType XferInq = new ServiceType("XferInq", Type05);
	
	public static final ServiceType SvcProfileInq = new ServiceType("SvcProfileInq", null);
	
	public static final ServiceType CreditAddRq = new ServiceType("CreditAddRq", PmtAdd, false, true, false);
	public static final ServiceType DebitAddRq = new ServiceType("DebitAddRq", PmtAdd, false, true, false);
	public static final ServiceType Type22 = new ServiceType("22", null, forName("id"), false, false, false);
	public static final ServiceType PurchaseAddRq = new ServiceType("PurchaseAddRq", PmtAdd, false, true, false);
	
	public static final ServiceType UnknwonSvc = new ServiceType("UnknwonSvc", null);
	public static final ServiceType NonFinancial = new ServiceType("NonFinancial", null);
	
	public static final ServiceType Type12 = new ServiceType("12", null, forName("pc"), false, false, false);
	public static final ServiceType Type14 = new ServiceType("14", null, forName("pk"), false, false, false);
	public static final ServiceType Type16 = new ServiceType("16", null, forName("ef"), true, true, true);
	public static final ServiceType Type17 = new ServiceType("17", null, forName("ms"), false, false, false);
	public static final ServiceType Type20 = new ServiceType("20", null, forName("da"), true, false, false);
	public static final ServiceType Type19 = new ServiceType("19", null, forName("nm"), true, true, true);
	public static final ServiceType Type24 = new ServiceType("24", null, forName("nn"), true, false, false);
	public static final ServiceType Type26 = new ServiceType("26", null, forName("pi"), false, false, false);
	public static final ServiceType Type25 = new ServiceType("25", null, forName("y"), false, false, false);
	public static final ServiceType Type27 = new ServiceType("27", null, forName("ja"), false, false, false);

	public static final ServiceType Type28 = new ServiceType("28", null, forName("es"), false, false, false);
	public static final ServiceType Type29 = new ServiceType("29", null, forName("es"), false, false, false);
	public static final ServiceType Type30 = new ServiceType("30", null, forName("ig"), false, false, false);
	public static final ServiceType Type31 = new ServiceType("31", null, forName("ex"), false, false, false);

	/**
	 * The key findByCode matches on; every constant gives it a distinct, non-null value.
	 */
	private String code;
	/**
	 * Null for top-level kinds, otherwise one level up, e.g. CustByIdInq points to CustInq.
	 */
	private ServiceType parent;
	private boolean reversible;
	private boolean requiresInput;
	private boolean confirmable;
	/**
	 * Null when no class was given or when forName could not resolve the name.
	 */
	private Class lookupClass;
	
	ServiceType(String code, ServiceType parent) {
		this(code, parent, false, false, false);
	}
	
	ServiceType(String code, ServiceType parent, boolean requiresInput, boolean reversible, boolean confirmable) {
		this(code, parent, null, requiresInput, reversible, confirmable);
	}
	
	/**
	 * Flags are stored by name rather than by parameter position, so callers pass requiresInput
	 * before reversible and confirmable.
	 */
	ServiceType(String code, ServiceType parent, Class lookupClass, boolean requiresInput, boolean reversible, boolean confirmable) {
		this.code = code;
		this.parent = parent;
		this.reversible = reversible;
		this.requiresInput = requiresInput;
		this.confirmable = confirmable;
		this.lookupClass = lookupClass;
	}
	
	public boolean getConfirmable() {
		return this.confirmable;
	}
	
	public String getCode() {
		return this.code;
	}
	
	public boolean getRequiresInput() {
		return this.requiresInput;
	}

	/**
	 * Linear, case-sensitive exact match over allTypes: "07" returns Type07, while "7" or null
	 * finds nothing and returns null. Because the codes are distinct, the scan order of allTypes
	 * never changes the result.
	 */
	public static ServiceType findByCode(String code) {
		ServiceType [] types = allTypes();
		for (int i = 0; i < types.length; i++) {
			ServiceType type = types[i];
			if (type.getCode().equals(code)) 
				return type;
		}
		return null;
	}
	
	/**
	 * Builds a new array on each call, so findByCode allocates every time; it lists each constant
	 * declared above, in an order that differs from declaration.
	 */
	public static ServiceType [] allTypes() {
		return new ServiceType [] {
			Type00, 
			Type28,
			Type29,
			Type30,
			Type31,
			Type01, 
			Type16, 
			Type07, 
			Type03, 
			Type04, 
			BrnachInq,
			Type26,
			Type12,
			Type14,
			ChkIssue,
			Type13,
			ChkIssueDel,
			ChkIssueInq,
			Type02,
			CreditAddRq,
			CustInq,
			CustByIdInq,
			CustByNcInq,
			DebitAddRq,
			Type10,
			Type08,	
			Type25,
			Type20,
			Type24,
			PmtAdd,
			CustPswdMod,
			PurchaseAddRq,
			RecXfer,
			Type23,
			RecXferDel,
			RecXferInq,
			RecXferMod,
			RqFollowInq,
			Type19,
			Type11,
			Type21,
			SignOn,
			Type09,
			Type22,
			Type17,
			SvcProfileInq,
			Type27,
			UnknwonSvc,
			NonFinancial,
			UpdatedAcctInq,
			UpdatedCustInq,
			Type05,
			Type06,
			XferInq,
			XferRev,
			};
	}
	
	/**
	 * Class.forName also initializes the named class, using this class's loader. The name is used
	 * exactly as given; a name that does not resolve leaves the lookup class null.
	 */
	private static Class forName(String className) {
		// Only ClassNotFoundException is caught; an error raised while loading or initializing the
		// named class escapes and fails ServiceType's own initialization.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

}

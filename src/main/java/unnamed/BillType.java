package unnamed;

/**
 * Bill kinds by the second-to-last digit of the bill id. The label is the key of the kind's name
 * in ErrorMessages.
 */
public class BillType {
	public static final BillType waterBill = new BillType("01", "waterBill");
	public static final BillType electricityBill = new BillType("02", "electricityBill");
	public static final BillType gasBill = new BillType("03", "gasBill");
	public static final BillType phoneBill = new BillType("04", "phoneBill");
	public static final BillType mobileBill = new BillType("05", "mobileBill");
	public static final BillType municipalityTaxBill = new BillType("06", "municipalityTaxBill");
	public static final BillType insuranceBill = new BillType("07", "insuranceBill");
	public static final BillType trafficBill = new BillType("09", "trafficBill");
	public static final BillType unknownBill = new BillType("", "unknownBill");

	private String code;
	private String label;

	BillType(String code, String label) {
		this.code = code;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * An unknown code gives unknownBill.
	 */
	public static BillType fromCode(String code) {
		BillType[] all = { waterBill, electricityBill, gasBill, phoneBill, mobileBill, municipalityTaxBill, insuranceBill, trafficBill };
		for (int i = 0; i < all.length; i++) {
			if (all[i].code.equals(code)) {
				return all[i];
			}
		}
		return unknownBill;
	}
}

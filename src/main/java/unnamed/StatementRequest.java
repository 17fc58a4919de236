/*
 * Request record for a statement: the account, the number of lines to ask for and a date range.
 * StatementRequestHandler copies these into the outgoing message.
 */
package unnamed;

import java.util.Date;

/**
 * getType is final, so this record always reports ServiceType.Type09.
 */
public class StatementRequest extends AbstractDisplayItem {

	private BankAccount account;

	private long lineCount;

	/**
	 * Both dates are private and have no setter, so they keep their null default.
	 */
	private Date startDate;

	private Date endDate;
	
	public BankAccount getAccount() {
		return account;
	}

	public void setAccount(BankAccount account) {
		this.account = account;
	}

	public long getLineCount() {
		return lineCount;
	}

	public void setLineCount(long lineCount) {
		this.lineCount = lineCount;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	
	public final ServiceType getType() {
		return ServiceType.Type09;
	}

}

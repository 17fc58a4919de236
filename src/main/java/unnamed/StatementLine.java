package unnamed;

/**
 * One line of a balance reply: a flag, a label and two amounts. The first amount is the id.
 */
public class StatementLine {
	private long firstValue;
	private long secondValue;
	private boolean enabled;
	private String label;

	public long getId() {
		return firstValue;
	}

	public void setFirstValue(long firstValue) {
		this.firstValue = firstValue;
	}

	public long getSecondValue() {
		return secondValue;
	}

	public void setSecondValue(long secondValue) {
		this.secondValue = secondValue;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}

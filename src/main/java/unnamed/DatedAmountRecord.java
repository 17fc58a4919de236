/*
 * Holds a dated response entry with a description and an amount; only the amount can be read back.
 */
package unnamed;

import java.util.Date;

public class DatedAmountRecord extends Response {
    private Date date;
    private String description;
    /**
     * A boxed Long, so it stays null until setAmount is called.
     */
    private Long amount;

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

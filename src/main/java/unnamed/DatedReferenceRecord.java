package unnamed;

import java.util.Date;

/**
 * Amount is boxed and may be null. Date, description and reference have setters only.
 */
public class DatedReferenceRecord extends Response{
    private Date date;
    private Long amount;
    private String description;

    private String reference;
    /**
     * @param reference the reference to set
     */
    public void setReference(String reference) {
        this.reference = reference;
    }
    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }
    /**
     * @return the amount
     */
    public Long getAmount() {
        return amount;
    }
    /**
     * @param amount the amount to set
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }
    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Mutable holder for one bank account: value carries the account text (the bill payment flow
 * stores the chosen account choice string there), amount holds a balance copied in from a reply,
 * and owner holds a PersonName.
 */
package unnamed;

public class BankAccount {
    private String label;
    private String value;
    private Alignment listener;
    private Long amount;
    private PersonName owner;

    public PersonName getOwner() {
        return owner;
    }

    public void setOwner(PersonName owner) {
        this.owner = owner;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setListener(Alignment listener) {
        this.listener = listener;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Returns label, which no method of this class assigns.
     */
    public String toString() {
        return getLabel();
    }
}

package unnamed;

/// <summary>
/// Describes the possible account types.
/// </summary>
public class AccountOption extends IdentifiedObject {
    /// <summary>First account type.</summary>
    public static final AccountOption DEFAULT_KIND = new AccountOption(TagType.DEFAULT_KIND);
    /// <summary>Second account type.</summary>
    public static final AccountOption ALT_KIND = new AccountOption(TagType.ALT_KIND);
    /// <summary>Third account type.</summary>
    public static final AccountOption THIRD_KIND = new AccountOption(TagType.THIRD_KIND);
    /// <summary>Fourth account type, sharing the third one's tag type.</summary>
    public static final AccountOption FOURTH_KIND = new AccountOption(TagType.THIRD_KIND);

    private TagType kind;

    AccountOption(TagType kind) {
        this.kind = kind;
    }

    /**
     * Gets account type for the <c>AccountOption</c>.
     * 
     * @return account type for the option
     */
    public TagType getCategory() {
        // FOURTH_KIND returns the same tag type as THIRD_KIND, so tell those two apart by
        // identity, not by category.
        return kind;
    }

    /**
     * Gets the enabled flag for the option.
     * 
     * @return always true
     */
    public boolean getActive() {
        return true;
    }

    /**
     * Gets a list of all possible account types.
     * 
     * @return list of all possible account types
     */
    public Category[] values() {
        return values2();
    }

    /**
     * Gets a list of all possible account types.
     * 
     * @return list of all possible account types
     */
    public static AccountOption[] values2() {
        // Builds a new array on each call, in declaration order.
        return new AccountOption[] { DEFAULT_KIND, ALT_KIND,
                THIRD_KIND, FOURTH_KIND };
    }

    protected AccountOption() {
    }

    /**
     * Whether the constants are not yet initialized.
     */
    protected boolean isSpecialId() {
        // DEFAULT_KIND is null only until its own constructor call has returned during class
        // initialization.
        return DEFAULT_KIND == null;
    }
}

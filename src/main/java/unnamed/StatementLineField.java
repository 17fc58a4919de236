package unnamed;

/// <summary>
/// Describes the possible account types.
/// </summary>
public class StatementLineField extends IdentifiedObject {
    /// <summary>First account type.</summary>
    public static final StatementLineField DEFAULT_KIND = new StatementLineField(TagType.DEFAULT_KIND);
    /// <summary>Second account type.</summary>
    public static final StatementLineField ALT_KIND = new StatementLineField(TagType.ALT_KIND);
    /// <summary>Third account type.</summary>
    public static final StatementLineField THIRD_KIND = new StatementLineField(TagType.THIRD_KIND);
    /// <summary>Fourth account type, sharing the third one's tag type.</summary>
    public static final StatementLineField FOURTH_KIND = new StatementLineField(TagType.THIRD_KIND);

    private TagType kind;

    StatementLineField(TagType kind) {
        this.kind = kind;
    }

    /**
     * Gets account type for the <c>StatementLineField</c>.
     * 
     * @return account type for the option
     */
    public TagType getTagType() {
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
    public MessageField[] values() {
        return allValues();
    }

    /**
     * Gets a list of all possible account types.
     * 
     * @return list of all possible account types
     */
    public static StatementLineField[] allValues() {
        // Builds a new array on each call, in declaration order.
        return new StatementLineField[] { DEFAULT_KIND, ALT_KIND,
                THIRD_KIND, FOURTH_KIND };
    }

    protected StatementLineField() {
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

package unnamed;

public class SequenceId {

    /**
     * @return the RandomDigit value followed by the padded sequence number.
     */
    public static String create() {
        // The sequence number is padded to 3 characters and appended after the RandomDigit value.
        return RandomDigit.getInstance().next() + StringUtils.pad(AppState.getInstance().getConfiguration().nextSequence() + "", 3, ModeToken.FIRST);
    }
}

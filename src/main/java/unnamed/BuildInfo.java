package unnamed;

public class BuildInfo {

    /**
     * @return the RandomDigit value followed by the padded sequence number.
     */
    public static String getBuildId() {
        // The sequence number is padded to 3 characters and appended after the RandomDigit value.
        return RandomDigit.getInstance().next() + StringUtils.pad(AppState.getInstance().getConfiguration().getSequence() + "", 3, ModeToken.FIRST);
    }
}

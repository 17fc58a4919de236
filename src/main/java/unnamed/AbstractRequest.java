package unnamed;

import java.util.Hashtable;

public abstract class AbstractRequest extends RequestConverter {
    /**
     * Subclass fields go in first, then the shared header fields; the final character of the built
     * string is dropped.
     */
    String convertItem(Attribute paramAlternativeName) {
        RecordEncoder localRecordEncoder = fillMessage(paramAlternativeName, newMessage());
        fillFields(localRecordEncoder, paramAlternativeName);
        String str = localRecordEncoder.build();
        return str.substring(0, str.length() - 1);
    }

    /**
     * Fields are added in a fixed order: message type, name, user name, credential, version, then
     * the optional second password.
     */
    private void fillFields(RecordEncoder paramRecordEncoder, Attribute paramAlternativeName) {
        paramRecordEncoder.addField(new OptionFlag(TagType.MESSAGE_TYPE, true), paramAlternativeName.getEntry().getType().getCode());
        paramRecordEncoder.addField(new OptionFlag(TagType.NAME, true), paramAlternativeName.getEntry().getName());
        paramRecordEncoder.addField(new OptionFlag(TagType.USER_NAME, true), paramAlternativeName.getCredentials().getLogin().getUserName());
        paramRecordEncoder.addField(new OptionFlag(TagType.CREDENTIAL, true), resolveCredential(paramAlternativeName.getCredentials()));
        paramRecordEncoder.addField(new OptionFlag(TagType.VERSION, true), getVersion(paramAlternativeName));

        // Subclasses returning true fail with MessageError unless the descriptor, its secondary
        // entry and that entry's value are all present and non-blank.
        if (needsSecondPassword()) {
            if ((paramAlternativeName.getCredentials() == null) || (paramAlternativeName.getCredentials().getSecondPassword() == null) || (StringUtils.isEmpty(paramAlternativeName.getCredentials().getSecondPassword().getPassword()))) {
                throw new MessageError("Second Level Password can not be empty");
            }
            paramRecordEncoder.addField(new OptionFlag(TagType.SECOND_PASSWORD, true), paramAlternativeName.getCredentials().getSecondPassword().getPassword());
        }
    }

    /**
     * No data table gives ""; a table without a "version" key gives null.
     */
    private String getVersion(Attribute paramAlternativeName) {
        Hashtable localHashtable = (Hashtable) paramAlternativeName.getData();
        return localHashtable == null ? "" : (String) localHashtable.get("version");
    }

    protected boolean needsSecondPassword() {
        return false;
    }

    /**
     * Prefers the descriptor's own name when non-blank, else the primary entry's secondary value;
     * if both are blank, MessageError is thrown.
     */
    private String resolveCredential(Credentials paramInternalInfo) {
        if ((StringUtils.isEmpty(paramInternalInfo.getSessionKey())) && (StringUtils.isEmpty(paramInternalInfo.getLogin().getPassword()))) {
            throw new MessageError("Either sessionKey or password should be provided");
        }
        return !StringUtils.isEmpty(paramInternalInfo.getSessionKey()) ? paramInternalInfo.getSessionKey() : paramInternalInfo.getLogin().getPassword();
    }

    /**
     * paramObject must be a Marker; anything else throws ClassCastException.
     */
    public boolean matches(Object paramObject) {
        return ((Marker) paramObject).getType().equals(getMessageType());
    }

    protected abstract RecordEncoder newMessage();

    protected abstract RecordEncoder fillMessage(Attribute paramAlternativeName, RecordEncoder paramRecordEncoder);

    public abstract ServiceType getMessageType();
}

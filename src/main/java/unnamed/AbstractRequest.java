/*
 * Turns an Envelope into a text record. A subclass supplies an empty RecordEncoder and fills its
 * body fields. The shared header fields are added next: message type, name, user name, credential
 * and version, plus a second password when the subclass asks for one. The built string is returned
 * without its last character. Subclasses also pick the service type that matches() compares with a
 * Marker's type.
 */
package unnamed;

import java.util.Hashtable;

public abstract class AbstractRequest extends RequestConverter {
    String convertItem(Envelope request) {
        RecordEncoder message = fillMessage(request, newMessage());
        addHeaderFields(message, request);
        String record = message.build();
        // The last character of the built string is dropped; an empty build result makes substring
        // throw StringIndexOutOfBoundsException.
        return record.substring(0, record.length() - 1);
    }

    private void addHeaderFields(RecordEncoder message, Envelope request) {
        message.addField(new HeaderField(TagType.MESSAGE_TYPE, true), request.getEntry().getType().getCode());
        message.addField(new HeaderField(TagType.NAME, true), request.getEntry().getName());
        message.addField(new HeaderField(TagType.USER_NAME, true), request.getCredentials().getLogin().getUserName());
        message.addField(new HeaderField(TagType.CREDENTIAL, true), resolveCredential(request.getCredentials()));
        message.addField(new HeaderField(TagType.VERSION, true), getVersion(request));

        // Subclasses returning true fail with MessageError unless the credentials, their second
        // password entry and that entry's password are all present and non-blank.
        if (needsSecondPassword()) {
            if ((request.getCredentials() == null) || (request.getCredentials().getSecondPassword() == null) || (StringUtils.isEmpty(request.getCredentials().getSecondPassword().getPassword()))) {
                throw new MessageError("Second Level Password can not be empty");
            }
            message.addField(new HeaderField(TagType.SECOND_PASSWORD, true), request.getCredentials().getSecondPassword().getPassword());
        }
    }

    private String getVersion(Envelope request) {
        // getData() must be null or a Hashtable, or the cast throws. A missing "version" key gives
        // null, not the empty string.
        Hashtable data = (Hashtable) request.getData();
        return data == null ? "" : (String) data.get("version");
    }

    /**
     * Default hook: no second password is required unless a subclass overrides this to return
     * true.
     */
    protected boolean needsSecondPassword() {
        return false;
    }

    /**
     * Prefers the session key when non-blank, else the login entry's password; if both are blank,
     * MessageError is thrown.
     */
    private String resolveCredential(Credentials credentials) {
        if ((StringUtils.isEmpty(credentials.getSessionKey())) && (StringUtils.isEmpty(credentials.getLogin().getPassword()))) {
            throw new MessageError("Either sessionKey or password should be provided");
        }
        return !StringUtils.isEmpty(credentials.getSessionKey()) ? credentials.getSessionKey() : credentials.getLogin().getPassword();
    }

    /**
     * item must be a Marker; anything else throws ClassCastException.
     */
    public boolean matches(Object item) {
        return ((Marker) item).getType().equals(getMessageType());
    }

    protected abstract RecordEncoder newMessage();

    protected abstract RecordEncoder fillMessage(Envelope request, RecordEncoder message);

    public abstract ServiceType getMessageType();
}

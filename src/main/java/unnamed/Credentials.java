package unnamed;

/**
 * The session key, the user name with the password (login) and with the second password, and a
 * url.
 */
public class Credentials {
    private String sessionKey;
    private UserCredential login;
    private UserCredential secondPassword;
    private String url;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public UserCredential getLogin() {
        return login;
    }

    public void setLogin(UserCredential login) {
        this.login = login;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserCredential getSecondPassword() {
        return secondPassword;
    }

    public void setSecondPassword(UserCredential secondPassword) {
        this.secondPassword = secondPassword;
    }
}

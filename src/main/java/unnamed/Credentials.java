package unnamed;

/**
 * A server name plus primary and secondary addresses, and a url.
 */
public class Credentials {
    private String name;
    private UserCredential primary;
    private UserCredential secondary;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserCredential getPrimary() {
        return primary;
    }

    public void setPrimary(UserCredential primary) {
        this.primary = primary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserCredential getSecondary() {
        return secondary;
    }

    public void setSecondary(UserCredential secondary) {
        this.secondary = secondary;
    }
}

package unnamed;

/**
 * A server name plus primary and secondary addresses, and a url.
 */
public class Credentials {
    private String name;
    private ServerParam primary;
    private ServerParam secondary;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ServerParam getPrimary() {
        return primary;
    }

    public void setPrimary(ServerParam primary) {
        this.primary = primary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ServerParam getSecondary() {
        return secondary;
    }

    public void setSecondary(ServerParam secondary) {
        this.secondary = secondary;
    }
}

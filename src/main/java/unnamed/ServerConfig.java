package unnamed;

/**
 * A server name plus primary and secondary addresses. url can be set but has no getter in this
 * class.
 */
public class ServerConfig {
    private String name;
    private ServerAddress primary;
    private ServerAddress secondary;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ServerAddress getPrimary() {
        return primary;
    }

    public void setPrimary(ServerAddress primary) {
        this.primary = primary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ServerAddress getSecondary() {
        return secondary;
    }

    public void setSecondary(ServerAddress secondary) {
        this.secondary = secondary;
    }
}

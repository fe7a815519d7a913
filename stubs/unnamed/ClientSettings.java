// Stand-in for the settings a Play services ads client sends on connect.
package unnamed;

public final class ClientSettings {
    public final String value;

    public ClientSettings(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

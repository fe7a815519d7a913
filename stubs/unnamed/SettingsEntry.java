// Stand-in for the ads SDK's settings entry: the key it is stored under.
package unnamed;

public final class SettingsEntry {
    public final String key;

    public SettingsEntry(String key) {
        this.key = key;
    }
}

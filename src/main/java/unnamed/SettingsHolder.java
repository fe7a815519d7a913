/*
 * Keeps only the key copied from a SettingsEntry at construction.
 */
package unnamed;

public final class SettingsHolder {

    public final String key;

    public SettingsHolder(SettingsEntry settings) {
        this.key = settings.key;
    }
}

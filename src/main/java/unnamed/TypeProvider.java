/*
 * Each provide call returns a new ValueWrapper around the holder's current value.
 */
package unnamed;

public final class TypeProvider implements DataSource {
    public final SettingsHolder settings;

    public TypeProvider(final SettingsHolder sharedPrefsProvider) {
        this.settings = sharedPrefsProvider;
    }

    @Override
    public final Object provide() {
        return new ValueWrapper(this.settings.value);
    }
}

// Stand-in for the ads SDK's flag key: a name and the value used when nothing is stored.
package unnamed;

public final class PrefKey {
    public final String name;
    public final Object defaultValue;

    public PrefKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

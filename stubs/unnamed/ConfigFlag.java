// Stand-in for Play services ads' configuration flag: a key, its value type and its default value (no remote config here, so a flag reads its default).
package unnamed;

public final class ConfigFlag {
    /** Value types by number: 0 boolean, 1 int, 2 long, 3 float, 4 string. */
    public static final int TYPE_BOOLEAN = 0;
    public static final int TYPE_LONG = 2;

    public final int type;
    public final Object defaultValue;
    public final String key;

    public ConfigFlag(int type, Object defaultValue, String key) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static ConfigFlag booleanFlag(String key, boolean defaultValue) {
        return new ConfigFlag(TYPE_BOOLEAN, Boolean.valueOf(defaultValue), key);
    }

    public static ConfigFlag longFlag(String key, long defaultValue) {
        return new ConfigFlag(TYPE_LONG, Long.valueOf(defaultValue), key);
    }
}

// Stand-in for the ads SDK's flag store: each key answers its default, since no server flags are
// fetched here.
package unnamed;

import java.util.HashMap;

public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();
    public final Store store = new Store();

    public static final class Store {
        public final HashMap<String, Object> values = new HashMap<>();

        public final Object get(PrefKey key) {
            return values.containsKey(key.name) ? values.get(key.name) : key.defaultValue;
        }
    }
}

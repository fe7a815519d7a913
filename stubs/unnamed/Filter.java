package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for GPUImage's base filter (GPUImage is not served here), under the name the
 * callers use: it keeps the float uniforms set on it, by location.
 */
public abstract class Filter {
    public final Map<Integer, Float> uniforms = new HashMap<>();

    public void update(float value, int location) {
        uniforms.put(location, value);
    }
}

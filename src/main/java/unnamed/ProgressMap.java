package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Percent (0-100) per music key.
 */
public final class ProgressMap extends ConcurrentHashMap<String, Integer> {
}

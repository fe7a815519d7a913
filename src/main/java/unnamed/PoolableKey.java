package unnamed;

/**
 * A key object taken from a pool; release hands it back for reuse.
 */
public interface PoolableKey {
    void release();
}

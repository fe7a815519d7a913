// Stand-in for Glide's pooled key (Poolable, not public) of its grouped map (CompositeHandler).
package unnamed;

/**
 * A key object taken from a pool; release hands it back for reuse.
 */
public interface PoolableKey {
    void release();
}

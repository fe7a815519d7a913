// Stand-in for a releasable media resource (DispatchRunnable kind 11).
package unnamed;

public interface Releasable {
    void release();
}

// Stand-in for a media player's DRM session handle (DispatchRunnable kind 11).
package unnamed;

public interface SessionHandle {
    void release(Object eventDispatcher);
}

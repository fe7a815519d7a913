// Stand-in for Play services ads' full-screen content callback binder interface; no ad shows here, so nothing calls it.
package unnamed;

public interface FullScreenEventCallback {
}

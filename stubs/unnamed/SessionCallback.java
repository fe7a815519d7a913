// Stand-in for a Play services binder interface that a session handle's proxy implements; no calls pass through it here.
package unnamed;

public interface SessionCallback {
}

/*
 * Callback interface with two no-argument hooks for implementers to react to.
 */
package unnamed;

public interface ActionCallback {
    void onEnter();

    void onExit();
}

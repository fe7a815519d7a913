/*
 * Declares one accessor through which an implementer hands out its StateObject.
 */
package unnamed;

public interface HasState {
    public StateObject getState();
}

// Stand-in for a library's shared state object, one instance for all (unidentified).
package unnamed;

public final class SharedState {
}

// Stand-in for a library's key type (unidentified); keys compare by their value.
package unnamed;

public interface ValueKey {
}

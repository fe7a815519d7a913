// Stand-in for a library's shared resource object, one instance for all (unidentified).
package unnamed;

public final class SharedResource {
}

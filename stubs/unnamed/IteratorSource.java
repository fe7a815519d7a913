// Stand-in for a collection library's owner of an iterator view (IteratorWrapper): the view keeps
// it as its source.
package unnamed;

public interface IteratorSource {
}

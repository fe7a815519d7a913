// Stand-in for Guava's Multimap interface: the part its collection views read.
package unnamed;

public interface KeyValueMultimap {
    int size();
}

// Stand-in for Guava's map-based multimap: keeps the total count of values over all keys.
package unnamed;

public class MultimapOwner {
    public int totalSize;
}

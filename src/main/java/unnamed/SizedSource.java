/*
 * Exposes an offset, a length and an index for a sized item.
 */
package unnamed;

public interface SizedSource {
    int getOffset();

    int getLength();

    int getIndex();
}

/*
 * Index source that can also map one index to another.
 */
package unnamed;

public interface IndexMapper extends MapperBase, IndexSource {
    int mapIndex(int index);
}

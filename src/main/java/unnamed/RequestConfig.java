/*
 * Holds a read-only list produced from the given items, plus three renderer options stored
 * unchecked.
 */
package unnamed;

public final class RequestConfig {
    public final ReadOnlyList config;
    public final RendererOption primaryRenderer;
    public final RendererOption secondaryRenderer;
    public final RendererOption fallbackRenderer;

    public RequestConfig(ListSource items, RendererOption primary, RendererOption secondary, RendererOption fallback) {
        ReadOnlyList list;
        // A null items source maps to ListSource.EMPTY_LIST instead of a null config.
        if (items != null) {
            list = ReadOnlyList.copyOf(items);
        } else {
            ReadOnlyIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
            list = ListSource.EMPTY_LIST;
        }
        this.config = list;
        this.primaryRenderer = primary;
        this.secondaryRenderer = secondary;
        this.fallbackRenderer = fallback;
    }
}

/*
 * Describable whose description is its non-null query string; attaching a listener has no effect.
 */
package unnamed;

public final class SearchQuery implements Describable {

    public final String query;

    public SearchQuery(String query) {
        Preconditions.checkNotNull(query, "query");
        this.query = query;
    }

    @Override
    public final String getDescription() {
        return query;
    }

    @Override
    public final void attachListener(DescribableListener listener) {

    }
}

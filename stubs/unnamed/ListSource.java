// Stand-in for a media library's source of list items (RequestConfig); EMPTY_LIST is the shared empty list.
package unnamed;

public abstract class ListSource implements Iterable<Object> {
    public static final ReadOnlyList EMPTY_LIST = new ReadOnlyList(new Object[0]);
}

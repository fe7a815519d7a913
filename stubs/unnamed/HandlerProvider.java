// Stand-in for the ads SDK's lazy value provider (a handler, a view or a data source).
package unnamed;

public interface HandlerProvider {
    Object get();
}

// Stand-in for the ads SDK's dependency provider: hands out one value on request.
package unnamed;

public interface DataSource {
    /** The provided value. */
    Object get();
}

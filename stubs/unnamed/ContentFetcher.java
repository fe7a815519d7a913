// Stand-in for the ads SDK's content fetcher. No network content is fetched here: start only records the request.
package unnamed;

public final class ContentFetcher {
    public int starts;

    public final void start() {
        starts++;
    }
}

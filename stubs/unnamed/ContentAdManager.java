// Stand-in for the ads SDK's content manager (DispatchRunnable kind 18 fetches its content).
package unnamed;

public abstract class ContentAdManager {
    public boolean enabled;
    public final Object lock = new Object();
    public ContentFetcher contentFetcher;

    public abstract boolean hasContent();

    public abstract boolean isContentFresh();
}

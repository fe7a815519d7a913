// Stand-in for the ads SDK's future of a preload: an ad or a failure.
package unnamed;

public final class AdResultFuture {
    public Object ad;
    public AdLoadFailure failure;
    public boolean done;

    public final synchronized void set(Object loaded) {
        if (!done) {
            ad = loaded;
            done = true;
        }
    }

    public final synchronized void fail(AdLoadFailure error) {
        if (!done) {
            failure = error;
            done = true;
        }
    }
}

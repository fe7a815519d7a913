// Stand-in for the ads SDK's preload listener.
package unnamed;

public interface AdLoadListener {
    void onAdLoaded(Object ad);
}

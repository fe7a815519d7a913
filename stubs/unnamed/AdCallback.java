// Stand-in for the ads SDK's preload callback.
package unnamed;

public interface AdCallback {
    void onAdFailed(AdLoadFailure failure);
}

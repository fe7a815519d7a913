// Stand-in for the ads SDK's listener of a loading state (started, failed).
package unnamed;

public interface LoadingStateListener {
    void onLoading();

    void onLoadError();
}

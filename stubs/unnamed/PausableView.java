// Stand-in for the ads SDK's view that can be paused, resumed and destroyed with its host.
package unnamed;

public interface PausableView {
    void onResume();

    void onPause();

    void destroy();
}

// Stand-in for the ads SDK's wrapper of a mediation adapter: the adapter calls it forwards and
// the options it applies first. Ads never fill, so no adapter is ever set.
package unnamed;

public final class AdRequestWrapper {
    public Adapter adapter;
    public boolean immersive;

    public void applyOptions(boolean immersive) {
        this.immersive = immersive;
    }

    public interface Adapter {
        AdResponse getAdResponse();

        void setAdWithContext(RemoteObjectWrapper context);

        void setAdWithOptions(RemoteObjectWrapper context);

        void showAd();
    }
}

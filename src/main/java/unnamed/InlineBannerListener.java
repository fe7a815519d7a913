package unnamed;

/**
 * Listener of home's inline banner (shown when the studio is empty): a loaded banner shows the
 * ads layout, a failed load hides the banner's container.
 */
public final class InlineBannerListener {
    public final HomeFragment fragment;

    public InlineBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAdLoaded() {
        fragment.inlineAdLoaded.set(true);
        BaseFragment.setVisible(fragment.adsLayout);
    }

    public final void onAdFailedToLoad(int errorCode) {
        BaseFragment.setGone(fragment.inlineAdContainer);
    }
}

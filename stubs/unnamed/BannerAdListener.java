// Stand-in for the ads SDK's banner listener, as the older version's screens use it.
package unnamed;

public interface BannerAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);
}

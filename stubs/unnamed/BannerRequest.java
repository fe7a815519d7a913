// Stand-in for the ads SDK's banner AdRequest.
package unnamed;

public final class BannerRequest {
    public final AdRequestBuilder builder;

    public BannerRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}

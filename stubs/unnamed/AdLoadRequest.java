// Stand-in for the ads SDK's ad request, built from an AdRequestBuilder (older version).
package unnamed;

public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}

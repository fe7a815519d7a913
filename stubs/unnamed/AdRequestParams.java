// Stand-in for the ads SDK's request tracking parameters.
package unnamed;

public final class AdRequestParams {
    public final String requestId;

    public AdRequestParams(String requestId) {
        this.requestId = requestId;
    }
}

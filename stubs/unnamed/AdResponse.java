// Stand-in for the ads SDK's ad response. Ads never fill here, so none is ever made.
package unnamed;

public final class AdResponse {
}

// Stand-in for the ads SDK's remote source of an ad response.
package unnamed;

public interface AdResponseSource {
    AdResponse getAdResponse();
}

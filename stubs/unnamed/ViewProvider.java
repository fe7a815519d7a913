// Stand-in for the ads SDK's provider of an ad view.
package unnamed;

public interface ViewProvider {
}

// Stand-in for the ads SDK's provider of ad data.
package unnamed;

public interface DataProvider {
}

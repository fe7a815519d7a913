// Stand-in for the ads SDK's show options of a full-screen ad.
package unnamed;

public final class AdOptions {
}

// Stand-in for the ads SDK's failed-load error.
package unnamed;

public final class AdLoadFailure extends Exception {
    public AdLoadFailure() {
        super("No ad loaded");
    }
}

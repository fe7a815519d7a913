// Stand-in for the ads SDK's exception of an ad that could not be shown.
package unnamed;

public final class AdShowException extends Exception {
    public AdShowException(Throwable cause) {
        super(cause);
    }
}

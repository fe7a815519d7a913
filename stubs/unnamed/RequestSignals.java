// Stand-in for the ads SDK's request signals. Ads never fill here, so none is ever made.
package unnamed;

public final class RequestSignals {
}

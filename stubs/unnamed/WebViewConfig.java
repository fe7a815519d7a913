// Stand-in for the ads SDK's web view configuration. Ads never fill here, so none is ever made.
package unnamed;

public final class WebViewConfig {
}

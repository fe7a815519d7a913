/*
 * Declares three ad-request config flags, each created once when the class loads: a boolean switch
 * that defaults to true, a semicolon-separated list of domains, and a long cache limit that
 * defaults to 200.
 */
package unnamed;

public abstract class AdRequestFlags {

    public static final ConfigFlag separateUrlGenerationEnabled;
    public static final ConfigFlag googleAdRequestDomains;
    public static final ConfigFlag urlCacheMaxSize;

    static {
        separateUrlGenerationEnabled = ConfigFlag.booleanFlag("gads:separate_url_generation:enabled", true);
        googleAdRequestDomains = new ConfigFlag(4, "googleads.g.doubleclick.net;pubads.g.doubleclick.net", "gads:google_ad_request_domains");
        urlCacheMaxSize = ConfigFlag.longFlag("gads:url_cache:max_size", (long) 200);
    }
}

// Stand-in for the analytics SDK: events and screens are dropped, nothing is logged or sent.
package unnamed;

public final class AnalyticsLogger {
    public static AnalyticsLogger instance;
    public final int mode;

    public AnalyticsLogger(int mode) {
        this.mode = mode;
    }

    public static void logEvent(String name) {
    }

    public static void logScreen(String name) {
    }

    public static void logCreateFailure(int functionType) {
    }

    /**
     * The ads SDK's request wrapper: hands the request on unchanged.
     */
    public static Object wrapRequest(Object context, Object request) {
        return request;
    }
}

// Stand-in for the ads SDK's feature flags (Google Mobile Ads is not served here): only the flags
// the app's classes read, each at its off value.
package unnamed;

public final class AdFeatureFlags {
    public static final Flag handlerCrashReporting = new Flag(Boolean.FALSE);

    /** One flag and its value. */
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return this.value;
        }
    }
}

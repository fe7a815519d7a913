// Stand-in for the ads SDK's settings store (Google Mobile Ads is not served here): only the
// members the app's classes use. Ads never fill, so nothing reads these for an ad decision.
package unnamed;

public final class AdConfigStore {
    /** Whether the user has unlocked the device since the screen last went off. */
    public boolean userPresent;
}

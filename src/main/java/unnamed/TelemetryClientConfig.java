/*
 * Fixes the ClientConfigBase arguments to 4 and 0 and adds nothing else.
 */
package unnamed;

public final class TelemetryClientConfig extends ClientConfigBase {

    public TelemetryClientConfig() {
        super(4, 0);
    }
}

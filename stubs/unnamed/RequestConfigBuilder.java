// Stand-in for the ads SDK's RequestConfiguration.Builder.
package unnamed;

import java.util.ArrayList;

/**
 * addTestDevice silently skips null or empty device ids.
 */
public final class RequestConfigBuilder {
    public int childTag = -1;
    public int ageTag = -1;
    public Object contentString = null;
    public Object deviceIds = new ArrayList<String>();
    public Object extras = null;

    public final void addTestDevice(String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            ((ArrayList<String>) deviceIds).add(deviceId);
        }
    }
}

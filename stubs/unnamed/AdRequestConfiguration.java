// Stand-in for the ads SDK's RequestConfiguration: child-directed and under-age tags (-1 unset,
// 0 false, 1 true), content rating, test devices.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the child-directed and under-age tags and test device ids; a null id list becomes empty.
 */
public final class AdRequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String testDeviceId;
    public final List testDeviceIds;
    public final RequestExtras extras;

    public AdRequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String testDeviceId, List testDeviceIds, RequestExtras extras) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.testDeviceId = testDeviceId;
        this.testDeviceIds = testDeviceIds != null ? new ArrayList(testDeviceIds) : new ArrayList();
        this.extras = extras;
    }
}

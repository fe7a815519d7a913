// Stand-in for the ads SDK's global settings: the request configuration in force. No SDK service
// is bound here, so managerService stays null.
package unnamed;

public final class AdsSettings {
    private static AdsSettings instance;
    public final Object lock = new Object();
    public AdRequestConfiguration requestConfiguration = new AdRequestConfiguration(-1, -1, null, null, null);
    public AdsManagerService managerService;

    public static synchronized AdsSettings getInstance() {
        if (instance == null) {
            instance = new AdsSettings();
        }
        return instance;
    }
}

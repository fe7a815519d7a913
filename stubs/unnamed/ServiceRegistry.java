// Stand-in for the ads SDK's registry of its shared services.
package unnamed;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final OverlayHelper overlayHelper = new OverlayHelper();
}

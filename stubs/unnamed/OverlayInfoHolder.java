// Stand-in for the ads SDK's holder of the overlay an ad click opens.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OverlayInfoHolder {
    public final AtomicReference overlayInfo = new AtomicReference();
}

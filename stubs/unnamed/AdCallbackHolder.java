// Stand-in for the holder of an ad load's event listener.
package unnamed;

public final class AdCallbackHolder {
    public AdEventListener listener;
}

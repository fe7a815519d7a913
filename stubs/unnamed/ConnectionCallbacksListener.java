// Stand-in for Google Play services' connection callbacks.
package unnamed;

public interface ConnectionCallbacksListener {
    void onConnected();

    void onConnectionSuspended(int cause);
}

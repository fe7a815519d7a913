// Stand-in for the ads SDK's source of a loaded ad.
package unnamed;

public interface AdSource {
    AdResponse getAd() throws AdRemoteException;
}

// Stand-in for the ads SDK's result source interface: answers an ad response.
package unnamed;

public interface SuccessListener {
    AdResponse getResult() throws AdRemoteException;
}

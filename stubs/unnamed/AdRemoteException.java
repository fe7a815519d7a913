// Stand-in for the ads SDK's exception of a failed remote (binder) call.
package unnamed;

public final class AdRemoteException extends Exception {
    public AdRemoteException(Throwable cause) {
        super(cause);
    }
}

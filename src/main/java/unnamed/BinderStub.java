/*
 * Abstract Binder that also implements RemoteServiceInterface, with a FIRST_TRANSACTION constant
 * set to 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteServiceInterface {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }
}

/*
 * Forwards connection outcomes to the wrapped ApiConnection's result listener. onResult passes the
 * received ConnectionResult through unchanged, while isValid reports RESULT_SUCCESS to that same
 * listener and then returns true.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ApiClientCallbacks extends ConnectionCallbackTask {
    public final ApiConnection client;

    /**
     * The connection goes to the superclass along with the given int, and it is also kept here for
     * delivery.
     */
    public ApiClientCallbacks(ApiConnection connection, int i) {
        super(connection, i, null);
        this.client = connection;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        ApiConnection connection = this.client;
        connection.getClass();
        connection.resultListener.deliver(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isValid() {
        this.client.resultListener.deliver(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}

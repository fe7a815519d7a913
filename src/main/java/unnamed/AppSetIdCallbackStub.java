/*
 * Binder stub that keeps an AppSetIdCallback and attaches itself as the local implementation for
 * the IAppSetIdCallback descriptor.
 */
package unnamed;

public final class AppSetIdCallbackStub extends StubBinder {
    public final AppSetIdCallback callback;

    public AppSetIdCallbackStub(AppSetIdCallback appSetIdCallback) {
        this.callback = appSetIdCallback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}

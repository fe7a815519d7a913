/*
 * Declares the contract for an ad web view host, adding to the event and callback interfaces it
 * extends. Callers use it to drive the host's lifecycle (pause, resume, destroy), report
 * visibility with an elapsed-realtime timestamp, and read its size, orientation, context, settings
 * and loaders. JavaScript interfaces and ad handlers are registered and looked up by a string
 * name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public interface AdWebViewContract extends AdWebViewEvents, AdWebViewCallbacks {
    void destroy();

    int getRequestedOrientation();

    AdConfig getAdSizeInfo();

    void pause();

    void resume();

    void notifyVisibilityChanged(long elapsedRealtime, boolean visible);

    String getAdUnitId();

    int getAdWidth();

    Activity getActivity();

    Context getContext();

    TaskPair getAdConfig();

    ClientSettings getClientSettings();

    AdLoadHandle getAdLoader();

    VersionInfoParcel getVersionInfo();

    SignalsSource getAdWebViewClient();

    String getUserAgent();

    void addJavascriptInterface(String name, AdHandler handler);

    int getAdHeight();

    void setBackgroundColor(int color);

    void onDestroy();

    WebViewWrapper getWebView();

    void setRequestedOrientation(int requestedOrientation);

    void setWebViewClient(WebViewWrapper webViewClient);

    void onResume();

    AdHandler getAdHandler(String name);

    void setAdVisibility(int adType);
}

// Stand-in for Google Play services' LifecycleCallback (play-services-base is not served here):
// the base of callbacks that follow an activity's lifecycle. Only what the app's classes extend.
package com.google.android.gms.common.api.internal;

public abstract class LifecycleCallback {
}

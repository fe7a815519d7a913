/*
 * Tracks the most recently started activity and shows an app-open ad when the whole process comes
 * back to the foreground. onCreate registers this object for activity callbacks and process
 * lifecycle events, then starts the first ad load. On each process ON_START, onMoveToForeground
 * skips the splash screen and a missing activity, and does nothing while an ad is showing. It
 * reloads when no ad is held or the held ad is at least four hours old. Otherwise it attaches a
 * dismiss callback, marks the ad as showing and shows it on the current activity.
 */
package com.jalvomex.photomusic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalvomex.photomusic.ui.SplashActivity;

import java.util.Date;

import unnamed.AdDismissCallback;
import unnamed.AppOpenAdManager;
import unnamed.FontItemClickListener;
import unnamed.OpenAdHolder;

public abstract class MyApplicationKT2 extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Updated in onActivityStarted, so it holds the last activity to start, which the foreground
     * handler uses to show the ad.
     */
    public Activity currentActivity;
    public AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager(this);
        // Loading starts with the application context so an ad can be ready by the first
        // foreground event.
        adManager.loadAd(getApplicationContext());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        try {
            // The splash activity is excluded, so no app-open ad covers it.
            if (!(currentActivity instanceof SplashActivity)) {
                if (currentActivity != null) {
                    AppOpenAdManager manager = this.adManager;
                    if (manager != null) {
                        Activity activity = currentActivity;
                        FontItemClickListener callback = new FontItemClickListener(26, manager);

                        // Returning here prevents a second show while one ad is already on screen.
                        if (manager.isShowingAd) {
                            return;
                        }
                        // A loaded ad is shown only if it is younger than four hours; otherwise a new one is loaded.
                        if (manager.appOpenAd == null || new Date().getTime() - manager.loadTime >= 14400000) {
                            // The reload uses the current activity and returns without showing, so
                            // a fresh ad appears only on a later foreground event.
                            manager.loadAd(activity);
                            return;
                        }
                        OpenAdHolder openAd = manager.appOpenAd;
                        if (openAd != null) {
                            // The callback gets the manager, the listener built with 26, and the
                            // activity, and is set on the ad's delegate before show is called.
                            AdDismissCallback dismissCallback = new AdDismissCallback(manager, callback, activity);
                            openAd.delegate.contentCallback = dismissCallback;
                        }
                        // The flag is set before show, so a foreground event arriving during
                        // display returns early at the check above.
                        manager.isShowingAd = true;
                        if (openAd != null) {
                            openAd.show(activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failure here does not propagate out of
            // the lifecycle callback.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }
}

/*
 * Splash screen. Unless the user has purchased, it starts loading a full-screen interstitial. In
 * every case it then builds a native ad loader and sends one request, preloads ads and schedules a
 * StartupTask. navigateToMain finishes this activity and opens MainActivity at most once, guarded
 * by navigated. Back presses are ignored, and a result for request code 19000 either reschedules
 * the startup task or finishes.
 */
package com.jalvomex.photomusic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.fragment.app.FragmentManager;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdCountListener;
import unnamed.AdLoaderAdapter;
import unnamed.AdLogger;
import unnamed.AdPreloader;
import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.FileUtils;
import unnamed.InterstitialLoadCallback;
import unnamed.NativeAdCallback;
import unnamed.PurchaseState;
import unnamed.StartupTask;
import unnamed.ValueHolder;
import unnamed.d4;
import unnamed.e4;
import unnamed.i01;
import unnamed.i4;
import unnamed.j4;
import unnamed.ld4;
import unnamed.m62;
import unnamed.yc4;

public class SplashActivity extends BaseActivity {

    /**
     * onDestroy removes timeoutRunnable from it only when it has been set.
     */
    public Handler handler = null;
    public final DispatchRunnable timeoutRunnable = new DispatchRunnable(25, this);
    /**
     * Flipped once by navigateToMain, so later calls do nothing.
     */
    public final AtomicBoolean navigated = new AtomicBoolean(false);
    public i01 interstitialAd = null;
    public final Object lock = new Object();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash2);

        // Purchased users skip the interstitial request, but the native ad request below still
        // runs.
        if (!PurchaseState.isPurchased(getApplicationContext())) {
            Context context = this.getApplicationContext();
            String adUnitId = this.getString(R.string.full_splash_id);


            i4 builder = new i4();

            i01.a(context, adUnitId, new j4(builder), new InterstitialLoadCallback(1, this));
        }

        ValueHolder holder = new ValueHolder();
        {
            FragmentManager fm = getSupportFragmentManager();
            holder.tracker = new AdLoaderAdapter(holder, fm);
        }

        Context context = MyApplication2.application;
        // One counter is shared by the native ad callback and the count listener.
        AtomicInteger logged = new AtomicInteger();
        d4 b = new d4(context, context.getString(R.string.native_ad_id));
        b.b(new NativeAdCallback(23, logged));
        b.c(new AdCountListener(logged));
        e4 loader = b.a();

        m62 requestBuilder = new i4();
        ld4 request = new ld4((yc4) requestBuilder.u);
        // A RemoteException from the load call is logged, and startup carries on.
        try {
            loader.b.S0(AnalyticsLogger.wrapRequest(loader.a, request), 1);
        } catch (RemoteException e) {
            AdLogger.log("Failed to load ads.", e);
        }

        AdPreloader.INSTANCE.preload();
        FileUtils.runWhenReady(this, new StartupTask(this, 1));

        AnalyticsLogger.logEvent("screen_splash");

    }

    /**
     * Left empty, so pressing back on the splash does nothing.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 19000 is handled; other results return after the superclass call.
        if (requestCode != 19000) {
            return;
        }

        // With permissions granted, the same startup task is scheduled again; otherwise the splash
        // closes.
        if (hasPermissions(this)) {
            FileUtils.runWhenReady(this, new StartupTask(this, 1));
        } else {
            finish();
        }

    }


    @Override
    public final void onDestroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // Removing the pending timeout keeps it from running after the activity is destroyed.
            handler.removeCallbacks(timeoutRunnable);
        }
        super.onDestroy();
    }

    public final void navigateToMain() {
        // compareAndSet lets only the first call through, even when several paths reach this
        // method.
        if (navigated.compareAndSet(false, true)) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            // A fade replaces the default transition between the splash and MainActivity.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

}

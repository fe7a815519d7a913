/*
 * Shows a splash screen with a loading indicator while ads are initialized and, unless ads are
 * disabled, a splash interstitial is loaded with SplashAdCallback. A SplashTimeout runnable is
 * posted on the main looper 4 seconds after creation whether or not an ad was requested. onDestroy
 * removes that runnable and hides the indicator, and openMainActivity leaves for MainAct.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.music.photo.videos.videomaker.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.SplashInterstitial;
import unnamed.AdManager;
import unnamed.SplashAdCallback;
import unnamed.SplashTimeout;
import unnamed.AdUtils;
import unnamed.AdRequestBuilder;
import unnamed.AdLoadRequest;
import unnamed.BaseActivity;

public class SplashActivity extends BaseActivity {

    public AVLoadingIndicatorView loadingView;
    public final Object lock = new Object();
    public SplashInterstitial splashAdRef = null;
    public Handler handler = null;
    public final SplashTimeout timeoutRunnable = new SplashTimeout(this);

    /**
     * finish is called before startActivity so the splash does not stay on the back stack behind
     * MainAct.
     */
    public final void openMainActivity() {
        finish();
        startActivity(new Intent(this, MainAct.class));
    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splashscreen);
        AdManager.instance.initialize();
        AVLoadingIndicatorView indicator = (AVLoadingIndicatorView) findViewById(R.id.avLoading);
        this.loadingView = indicator;
        // show the indicator after a short delay
        indicator.show();
        // When ads are disabled no load is started, and only the timeout below remains.
        if (!AdUtils.isAdsDisabled(getApplicationContext())) {
            Context applicationContext = getApplicationContext();
            String adUnitId = getString(R.string.full_splash_id);
            AdRequestBuilder builder = new AdRequestBuilder();
            SplashInterstitial.load(applicationContext, adUnitId, new AdLoadRequest(builder), new SplashAdCallback(this));
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(this.timeoutRunnable, 4000L);
    }

    @Override
    public final void onDestroy() {
        Handler handler = this.handler;
        // Removing the pending timeout keeps it from running after the activity has been
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
        }
        AVLoadingIndicatorView indicator = this.loadingView;
        if (indicator != null) {
            // hide the indicator, keeping it shown for a minimum time
            // Worked example: destroyed 200 ms after showing, the hide is posted 300 ms later.
            // With no start time, or 500 ms already elapsed, it hides at once.
            indicator.hide();
            this.loadingView = null;
        }
        super.onDestroy();
    }
}

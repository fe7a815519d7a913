/*
 * Host for the home screen. It adds HomeFragment, picks an output size from the screen width, and
 * registers a receiver for "ACTION_UPDATE_STUDIO" and, on API 24 and later, a default network
 * callback; onDestroy releases both. A back press on the home fragment goes through a stored press
 * counter and the rate settings, then shows either the rate dialog or the exit dialog. Flags set
 * outside this class (needReloadOnRestart, needFragmentRefresh, isChangingTheme) are read with
 * compareAndSet, so each request is acted on once and then reset.
 */
package com.jalvomex.photomusic.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.service.ImageCreatorService2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityObserver;
import unnamed.ActivityRegistry;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BroadcastHelper;
import unnamed.DefaultsHolder;
import unnamed.FfmpegExecCallback;
import unnamed.FfmpegLogCallback;
import unnamed.FileUtils;
import unnamed.HomeFragment;
import unnamed.NativeAdCache;
import unnamed.NativeAdDialogBuilder;
import unnamed.NativeAdDialogController;
import unnamed.NetworkCallbackDispatcher;
import unnamed.ReceiverDispatcher;
import unnamed.RateDialogFragment;
import unnamed.RateSettings;
import unnamed.StudioFragment;
import unnamed.VideoCacheHelper;
import unnamed.VersionedCache;

public class MainActivity extends BaseActivity {

    /**
     * Set in onStart and cleared in onDestroy only while it still refers to this activity, so a
     * newer instance that has already set it is not cleared.
     */
    public static MainActivity instance = null;
    private final AtomicInteger btnShown = new AtomicInteger(0);
    public Handler handler = null;
    /**
     * When true at onRestart, it is reset, the fragments are reloaded and the video cache check
     * runs again.
     */
    public final AtomicBoolean needReloadOnRestart = new AtomicBoolean(false);
    /**
     * Registered for "ACTION_UPDATE_STUDIO" in onCreate and unregistered in onDestroy.
     */
    public final ReceiverDispatcher themeUpdateReceiver = new ReceiverDispatcher(19, this);
    /**
     * The next onResume consumes this flag and pops each visible StudioFragment off the back
     * stack by its class name.
     */
    public static final AtomicBoolean needFragmentRefresh = new AtomicBoolean(false);
    /**
     * Built in onCreate from a builder with cancelable false, showAd true and fullScreen true; a
     * back press on home uses it for the exit dialog.
     */
    public NativeAdDialogController rateHelper;
    /**
     * When true at onDestroy, the flag is reset and the cached native ads are kept; otherwise the
     * cache is emptied.
     */
    public static final AtomicBoolean isChangingTheme = new AtomicBoolean(false);
    private final ArrayList<Object> pendingItems = new ArrayList<>();
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    private NetworkCallbackDispatcher networkCallback = null;


    @Override
    public final void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frFragment = fm.findFragmentById(R.id.frame_layout);
        if (frFragment instanceof HomeFragment) {
            NativeAdDialogController app = rateHelper;
            // The press counter applies only while receiverRegistered is false; otherwise the rate
            // check runs straight away.
            if (!app.receiverRegistered) {
                FragmentActivity activity = (FragmentActivity) app.receiver;
                // time is the count before this press; the stored value becomes time + 1.
                int time = activity.getSharedPreferences("android_rate_pref_file", 0).getInt("time_show_rate_dialog", 0);
                activity.getSharedPreferences("android_rate_pref_file", 0).edit().putInt("time_show_rate_dialog", time + 1).apply();
                // Only a stored count of 1 or a non-zero multiple of 4 goes on to the rate dialog check
                if (time == 0 || time != 1 && time % 4 != 0) {
                    // For example, stored counts 0, 2, 3 and 5 end here with the exit dialog,
                    // while 1, 4 and 8 fall through to the rate check.
                    app.showExitDialog();
                    return;
                }
            }

            boolean isShowRateDialog = false;

            RateSettings rate = RateSettings.getInstance(this);
            // When forceShow is true, the rate dialog shows without any of the stored conditions.
            if (rate.forceShow) {
                isShowRateDialog = true;
            } else {
                Context appContext = rate.context;
                // All four must hold: no opt-out (defaults to true), at least launchTimes launches,
                // installDays since install, and remindIntervalDays since the remind time. A missing
                // timestamp reads as 0, which means the epoch. For example, 3 days is
                // 3*24*60*60*1000 = 259,200,000 ms.
                if (appContext.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_is_agree_show_dialog", true)
                        && appContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) >= rate.launchTimes
                        && new Date().getTime() - appContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) >= rate.installDays * 24 * 60 * 60 * 1000
                        && new Date().getTime() - appContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_remind_interval", 0L) >= rate.remindIntervalDays * 24 * 60 * 60 * 1000) {
                    isShowRateDialog = true;
                }
            }

            // The rate dialog and the exit dialog are exclusive on a single press, because the
            // exit dialog only shows when isShowRateDialog is false.
            if (isShowRateDialog) {
                FfmpegLogCallback ratingDialogListener = new FfmpegLogCallback(this);
                RateDialogFragment dialog = new RateDialogFragment();
                dialog.listener = ratingDialogListener;

                // showNow commits the dialog synchronously, tagged with its class name.
                dialog.showNow(fm, RateDialogFragment.class.getName());
            }

            if (!isShowRateDialog) {
                app.showExitDialog();
            }
        } else if (frFragment instanceof StudioFragment) {
            ((StudioFragment) frFragment).goBack();
        } else if (frFragment instanceof BaseFragment) {
            // Any other BaseFragment is popped synchronously.
            fm.popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Object[] objArr0 = {Integer.valueOf(VersionedCache.getInstance().mValue.get())};
        String.format(Locale.US, "Theme index ============= %d", objArr0);


        handler = new Handler();
        new ActivityObserver(this, handler);

        // Runs before the fragment and ad setup.
        launchImageCreatorServiceIfNeeded();

        ActivityRegistry.getInstance().register(this);

        NativeAdDialogBuilder builder =
                new NativeAdDialogBuilder(this, getString(R.string.native_ad_id), new FfmpegExecCallback(this));

        // These flags are set on the builder before the controller is constructed from it.
        builder.cancelable = false;
        builder.showAd = true;
        builder.fullScreen = true;
        this.rateHelper = new NativeAdDialogController(builder);

        // Load first fragment
        addFragment(new HomeFragment());

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A width of 1080 or more gives 720, 720 to 1079 gives 500, and anything narrower gives
        // 480; for example, a 900-pixel-wide screen gets 500.
        if (metrics.widthPixels < 1080) {
            if (metrics.widthPixels >= 720) {
                DefaultsHolder.outputSize = 500;
            } else {
                DefaultsHolder.outputSize = 480;
            }
        } else {
            DefaultsHolder.outputSize = 720;
        }

        // A registration failure is only logged, so startup continues.
        try {
            BroadcastHelper.getInstance(this).registerReceiver(themeUpdateReceiver, new IntentFilter("ACTION_UPDATE_STUDIO"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // registerDefaultNetworkCallback needs API 24; on older devices networkCallback stays
        // null, and onDestroy checks for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager s = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            networkCallback = new NetworkCallbackDispatcher(3, this);
            s.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Starts ImageCreatorService2 with a placeholder action on every call, with no condition. The
     * IllegalStateException that startService throws when the app may not start a service at that
     * moment is logged and swallowed.
     */
    private void launchImageCreatorServiceIfNeeded() {
        Context context = getApplicationContext();
        int i = ImageCreatorService2.STATE_IDLE;

        Intent intent = new Intent(context, ImageCreatorService2.class);
        intent.setAction("dummy_action");
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        if (!isChangingTheme.compareAndSet(true, false)) {
            // When no theme change is in progress, the shared native ad cache is walked and then
            // cleared; during a theme change the flag is consumed and the ads stay cached.
            NativeAdCache adCache = NativeAdCache.getInstance();
            ArrayList<NativeAd> nativeAds = adCache.ads;
            for (NativeAd nativeAd : nativeAds) {
                nativeAd.a();
            }
            nativeAds.clear();
        }

        try {
            BroadcastHelper.getInstance(this).unregisterReceiver(themeUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is unregistered only if onCreate registered it, then set to null so it is
        // not unregistered twice.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        if (MainActivity.instance == this) {
            MainActivity.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (needReloadOnRestart.compareAndSet(true, false)) {
            refreshFragments();

            // The dialog-shown flag is set back to false before checkCache runs.
            AtomicBoolean isCacheVideoDialogShowed = (AtomicBoolean) VideoCacheHelper.getInstance().cacheVideoDialogShowed;
            isCacheVideoDialogShowed.set(false);
            VideoCacheHelper.getInstance().checkCache(getApplicationContext());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (needFragmentRefresh.compareAndSet(true, false)) {
            FragmentManager fm = getSupportFragmentManager();
            for (Fragment fr : fm.getFragments()) {
                if (fr instanceof StudioFragment && fr.isVisible()) {
                    FragmentManager fragTrans = fm;
                    String fragName = fr.getClass().getName();
                    fragTrans.getClass();
                    // Popping by class name with POP_BACK_STACK_INCLUSIVE removes the entry with
                    // that name and every entry above it. It only matches entries that were added
                    // to the back stack under that name, and the pop is queued rather than run
                    // immediately.
                    fragTrans.popBackStack(fragName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        MainActivity.instance = this;
        FileUtils.newBuilder("on start ischangetheme = ").append(isChangingTheme.get());
    }

    /**
     * Reloads ads on HomeFragment and data on StudioFragment, but only for fragments whose state
     * is already saved, as it is after the activity has stopped; other fragments are left alone.
     */
    public final void refreshFragments() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fgList = fm.getFragments();

        for (Fragment fr : fgList) {
            if (fr instanceof HomeFragment && fr.isStateSaved()) {
                ((HomeFragment) fr).loadAds();
                continue;
            }
            if (fr instanceof StudioFragment && fr.isStateSaved()) {
                ((StudioFragment) fr).loadStudioData();
            }
        }
    }
}

/*
 * Home screen of a photo-to-video app. It wires four buttons to actions, shows a home banner above
 * a pager, and on back press opens an exit dialog that carries a second banner. onCreate finishes
 * straight away when a finished or pending video job is flagged; otherwise it builds the banners,
 * listeners and pager and sets the shared video state to 1. The lifecycle methods pause, resume
 * and destroy both banners, and onStart handles an interstitial on each start after the first. The
 * static isExiting flag, set by exitApp, makes any resumed instance finish itself.
 */
package com.jalvomex.photomusic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdLoadCallback;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRegistry;
import unnamed.AdUtils;
import unnamed.ActivityTransition;
import unnamed.BaseActivity;
import unnamed.CancelListener;
import unnamed.Disposable;
import unnamed.ExitAdListener;
import unnamed.ExitConfirmListener;
import unnamed.HomeAdListener;
import unnamed.InterstitialLoader;
import unnamed.PageAdapter;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;
import unnamed.PermissionResultStart;
import unnamed.PermissionResultView;
import unnamed.ThemeStyle;

public class MainAct extends BaseActivity implements View.OnClickListener {
    /**
     * While true, onStart does no interstitial work. onDestroy consumes it with
     * compareAndSet(true, false), which resets it to false and skips the ad registry release for
     * that one destroy.
     */
    public static final AtomicBoolean skipAdHandling = new AtomicBoolean(false);
    public static int currentPage = 0;
    /**
     * Set in onCreate to the number of items in the pager adapter.
     */
    public static int pageCount = 0;
    /**
     * Set by exitApp and cleared in onCreate; while it is true, onResume finishes the activity
     * instead of resuming the banners.
     */
    public static boolean isExiting = false;
    /**
     * Counts onStart calls made while ad handling is not skipped. The first start only increments
     * it, so interstitials are considered only on later starts.
     */
    public final AtomicInteger startCount = new AtomicInteger(0);
    public TextView txtTranslation;
    public PermissionRequester permissionRequester;
    public Dialog exitDialog;
    public AdView exitBanner;
    public AdView homeBanner;
    /**
     * Self-reference assigned in onCreate; exitApp finishes through it.
     */
    public MainAct activity;

    // Moves the banner into the given container, or hides the container when there is no banner.
    public static void showBanner(ViewGroup viewGroup, AdView adView) {
        try {
            if (adView != null) {
                // A view can have only one parent, so the banner is detached from its old
                // container first. Note that removeAllViews clears every child of that old parent,
                // not just the banner.
                if (adView.getParent() != null) {
                    if (adView.getParent() == viewGroup) {
                        return;
                    }
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
                return;
            }
            // With a null banner the container is hidden rather than left empty. Any exception
            // thrown while moving views is swallowed.
            viewGroup.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }


    /**
     * Builds a mailto URI with an encoded address and localized subject and offers it through a
     * chooser. Both the feedback row and the translation text call this.
     */
    public final void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + Uri.encode("feedback@mail.example") + "?subject=" + Uri.encode(getString(R.string.music_video_maker_feedback))));
        startActivity(Intent.createChooser(intent, getString(R.string.text_hint_feedback)));
    }

    /**
     * Calls the superclass back handling directly, bypassing this class's override that would open
     * the dialog again. It then resets the shared selection state in MyApplication to defaults
     * (index -1, zoom 2.0, theme Shine) and sets isExiting so other resumed instances finish too.
     */
    public final void exitApp() {
        super.onBackPressed();
        Dialog dialog = this.exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        MyApplication myApplication = MyApplication.instance;
        myApplication.recentImages.clear();
        MyApplication.instance.selectedImages.clear();
        System.gc();
        MyApplication.instance.bucketIds = new ArrayList<>();
        MyApplication.instance.imagesByBucket = new HashMap<>();
        MyApplication.instance.currentIndex = -1;
        MyApplication.instance.setZoomScale(2.0f);
        MyApplication.instance.theme = ThemeStyle.Shine;
        MyApplication.instance.isActive = true;
        activity.finish();
        isExiting = true;
    }

    @Override
    public final void onBackPressed() {
        // Each back press builds a fresh dialog. showBanner moves the same exit banner out of the
        // previous dialog's container into the new one.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        dialogBuilder.setTitle(R.string.dialog_title_exit);
        View dialogView = getLayoutInflater().inflate(R.layout.exit_dialog, (ViewGroup) null);
        RelativeLayout rlAdsContainer = (RelativeLayout) dialogView.findViewById(R.id.ll_ads_container_exit);
        showBanner(rlAdsContainer, exitBanner);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton(R.string.confirm, new ExitConfirmListener(this));
        dialogBuilder.setNegativeButton(android.R.string.no, new CancelListener(this));
        this.exitDialog = dialogBuilder.create();
        this.exitDialog.show();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreateVideo:
                // When access is already granted, this clears the refresh flag and the application
                // callback before opening the selection screen.
                if (PermissionChecker.hasPermissions(this, 0)) {
                    MyApplication.needsRefresh = false;
                    MyApplication.instance.setCallback(null);
                    startActivity(new Intent(this, ImaActSelection.class));
                    ActivityTransition.apply(this);
                    return;
                }
                // Permissions depend on API level: 33 and up asks for media audio and images, 30
                // to 32 only read storage, and older versions read and write storage. For example,
                // API 31 requests only READ_EXTERNAL_STORAGE.
                String[] strArr = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES"} : Build.VERSION.SDK_INT >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                permissionRequester.request(strArr).subscribe(new PermissionResultStart(this));
                return;
            case R.id.btnViewVideo:
                if (PermissionChecker.hasPermissions(this, 2)) {
                    startActivity(new Intent(this, StudioActivity.class));
                    ActivityTransition.apply(this);
                    return;
                }
                // Same API split as above, but 33 and up asks only for media video.
                String[] strArr2 = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO"} : Build.VERSION.SDK_INT >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                permissionRequester.request(strArr2).subscribe(new PermissionResultView(this));
                return;
            case R.id.re_rate:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    // If no app can handle the store URI, the exception is swallowed and the tap
                    // does nothing.
                    intent.setData(Uri.parse("market://search?q=pub:Example+Developer"));
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case R.id.rltfeedback:
                sendFeedback();
                return;
            case R.id.txt_traslation:
                sendFeedback();
                return;
            default:
                return;
        }
    }

    @Override
    final public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isExiting = false;
        this.activity = this;
        ArrayList arrayList = MyApplication.instance.selectedImages;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(MyApplication.videoState);
        Log.i("isVideoInprocess", sb.toString());
        boolean z2 = true;
        // The screen is skipped only when images are selected and videoState is 5 or 7. For
        // example, 3 selected images with state 7 make onCreate finish and reset the state to 0
        // without inflating the layout.
        boolean z3 = arrayList != null && arrayList.size() > 0;
        if (!z3 || !(MyApplication.videoState == 5 || MyApplication.videoState == 7)) {
            z2 = false;
        }
        Log.i("isVideoInprocess", "result:" + z2);
        if (z2) {
            finish();
            MyApplication.videoState = 0;
            return;
        }
        setContentView(R.layout.act_main);
        this.permissionRequester = new PermissionRequester(this);

        // Each banner is created only if the field is still null, so an existing one is reused.
        if (this.exitBanner == null) {
            this.exitBanner = AdLoader.createBanner(this, getString(R.string.banner_med_exit), new ExitAdListener(this));
        }

        if (this.homeBanner == null) {
            this.homeBanner = AdLoader.createBanner(this, getString(R.string.banner_med_home), new HomeAdListener(this));
        }
        findViewById(R.id.btnCreateVideo).setOnClickListener(this);
        findViewById(R.id.btnViewVideo).setOnClickListener(this);
        findViewById(R.id.re_rate).setOnClickListener(this);
        findViewById(R.id.rltfeedback).setOnClickListener(this);
        this.txtTranslation = findViewById(R.id.txt_traslation);
        this.txtTranslation.setOnClickListener(this);
        TextView textView = this.txtTranslation;
        // Adding 8 (Paint.UNDERLINE_TEXT_FLAG) underlines the translation text so it reads as a
        // link.
        textView.setPaintFlags(textView.getPaintFlags() | 8);

        showBanner((RelativeLayout) findViewById(R.id.rl_ads), this.homeBanner);
        getSharedPreferences("RateThisApp", MODE_PRIVATE);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        PageAdapter adPagerAdapter = new PageAdapter(this);

        viewPager.setAdapter(adPagerAdapter);
        pageCount = adPagerAdapter.items.length;

        new Handler();
        new AdLoader();
        // State 1 marks the home screen as active; onResume sets it again each time the screen
        // returns.
        MyApplication.videoState = 1;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    final public void onDestroy() {
        // The registry is created lazily with double-checked locking. Every registered entry is
        // disposed, the list is cleared, and the ad utility's callback is detached. The banners
        // are destroyed whether or not this block runs.
        if (!skipAdHandling.compareAndSet(true, false)) {
            // Release all registered ad resources
            if (AdRegistry.instance == null) {
                synchronized (AdRegistry.class) {
                    if (AdRegistry.instance == null) {
                        AdRegistry.instance = new AdRegistry();
                    }
                }
            }
            AdRegistry adRegistry = AdRegistry.instance;
            for (Disposable disposable : (List<Disposable>) adRegistry.entries) {
                disposable.dispose();
            }
            ((List) adRegistry.entries).clear();
            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                AdUtils adUtils = adManager.adUtils;
                if (adUtils != null) {
                    if (adUtils.callback != null) {
                        adUtils.callback = null;
                    }
                    adManager.adUtils = null;
                }
            }
        }
        AdView adController = this.exitBanner;
        if (adController != null) {
            adController.destroy();
        }
        AdView adController2 = this.homeBanner;
        if (adController2 != null) {
            adController2.destroy();
        }
        super.onDestroy();
    }

    @Override
    final public void onPause() {
        // Both banners are paused before the superclass call, mirroring onResume, which resumes
        // them after it.
        AdView adController = this.exitBanner;
        if (adController != null) {
            adController.pause();
        }
        AdView adController2 = this.homeBanner;
        if (adController2 != null) {
            adController2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After exitApp has run, a resumed instance finishes at once and does not resume its
        // banners or change the video state.
        if (isExiting) {
            finish();
            return;
        }
        AdView adController = this.exitBanner;
        if (adController != null) {
            adController.resume();
        }
        AdView adController2 = this.homeBanner;
        if (adController2 != null) {
            adController2.resume();
        }
        MyApplication.videoState = 1;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!skipAdHandling.get()) {
            // Show an interstitial when returning to this screen, otherwise load one
            if (this.startCount.incrementAndGet() > 1) {
                InterstitialLoader interstitialLoader = AdManager.instance.interstitialLoader;
                if (interstitialLoader == null) {
                    return;
                }
                // If interstitials are globally paused or none is ready, a load is started instead
                // of a show.
                if (!InterstitialLoader.paused && interstitialLoader.isReady()) {
                    AdLoadCallback adLoadCallback = new AdLoadCallback(interstitialLoader);
                    // Nothing happens while the manager's counter says an interstitial is already
                    // showing.
                    if (interstitialLoader.manager.showingCount.get() == 0) {
                        AdManager manager = interstitialLoader.manager;
                        boolean canShow = true;
                        // Enforce the minimum interval between two interstitials
                        synchronized (manager) {
                            // The interval check runs under the manager's lock. For example, with
                            // minInterval 30000 and the last show 20000 ms ago, the show is
                            // skipped. lastShowTime is updated whenever the interval passes, even
                            // if the checks that follow then block the show.
                            if (System.currentTimeMillis() - manager.lastShowTime <= manager.minInterval) {
                                canShow = false;
                            } else {
                                manager.lastShowTime = System.currentTimeMillis();
                            }
                        }
                        if (canShow && !AdUtils.isDisabled(interstitialLoader.config) && !interstitialLoader.showing.get()) {
                            // The callback is attached before show so it receives the events of
                            // this display.
                            interstitialLoader.interstitial.setCallback(adLoadCallback);
                            interstitialLoader.interstitial.show(this);
                        }
                    }
                } else {
                    interstitialLoader.load();
                }
            }
        }
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}

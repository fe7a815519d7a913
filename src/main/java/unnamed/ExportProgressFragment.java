/*
 * Shows a video export in progress, then the finished video with play, share, delete and home
 * actions. onViewCreated checks the input for functionType, binds views, shows a preview,
 * registers exportReceiver for six export actions and starts VideoCreatorService, with type 0
 * first starting image generation. onReceiveIntent handles those actions: for type 0 the
 * done-generate action expands the generated image groups into ExportSettings.items and starts the
 * next service pass, success stores the path and swaps in the completed layout, and the failure
 * actions clear state and stop. isSaving and isShowPreviewVideo decide what back, onResume and
 * play do, and stopExport takes the screen down.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrimex.roundedprogressbar.RoundedProgressBar;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.service.ImageCreatorService2;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExportProgressFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance; set true when type 0 image generation starts and
     * false once the generated frames go to the service. onResume only logs it.
     */
    public static boolean isCreatingImage = true;
    /**
     * Registered for each export action in onViewCreated, unregistered in onDestroy and also when
     * the user confirms going back to the editor.
     */
    public final ReceiverDispatcher exportReceiver = new ReceiverDispatcher(14, this);
    public FrameLayout addViewContainer;
    /**
     * Only stopExport reads it, and nothing in this class assigns it, so it stays null unless set
     * from outside.
     */
    public ExportManager exportManager = null;
    public View homeButton;
    public View deleteButton;
    public View saveShareGroup;
    public View shadowGroup;
    public RelativeLayout exportLayout;
    public RelativeLayout shareLayout;
    public View viewClick;
    /**
     * True until the success broadcast arrives; while true, back asks to stop the export, onResume
     * keeps the progress views and the player will not open.
     */
    public boolean isSaving = true;
    /**
     * Set true by showCompletedLayout; once true, onResume and any later success broadcast skip
     * redrawing the completed layout.
     */
    public boolean isShowPreviewVideo = false;
    public TextView noticeText;
    public TextView percentText;
    public ImageView previewImage;
    public ImageView effectImage;
    public ImageView frameImage;
    public ImageView playIcon;
    public SpinKitView progressSpinner;
    public DonutProgress donutProgress;
    public RoundedProgressBar progressBar;
    /**
     * The preview source: the music info path for type 0, the INTENT_EXTRA_VIDEO_PATH extra for
     * types 1 to 3.
     */
    public String previewPath = null;
    /**
     * Null until the success broadcast sets it; the share, delete and play actions all build their
     * file or intent from it.
     */
    public String exportedVideoPath = null;
    /**
     * Both are assigned from outside before onViewCreated runs. Type 0 takes the project path; 1,
     * 2 and 3 send extras to the service's editor-extra action; any other value matches no case,
     * so no input check, preview or service start happens.
     */
    public Bundle extras;
    public int functionType;

    /**
     * Set when starting type 0 generation or the service throws IllegalStateException; onResume
     * then stops the export before showing anything.
     */
    public final AtomicBoolean serviceStartFailed = new AtomicBoolean(false);

    /**
     * Holds only the stop-export dialog, so a success broadcast can dismiss it; the back-to-editor
     * and delete dialogs are not kept.
     */
    public ConfirmDialog confirmDialog = null;

    public int generateCount = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.create_video_fragment, container, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Only back, delete and home route here; the share buttons and the play area use their own
     * lambdas.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            goBack();
        } else if (id == R.id.btn_delete) {
            onDelete();
        } else if (id == R.id.btn_home) {
            onHome();
        }
    }

    /**
     * Taps are dropped while ImageUtils reports a throttle. Otherwise this asks to stop the export
     * while saving, or to return to the editor once the video is saved.
     */
    @Override
    public final void goBack() {
        if (ImageUtils.isThrottled()) {
            return;
        }
        if (this.isSaving) {
            onDestroyVideo();
        } else {
            onBackProject();
        }
    }

    private void onBackProject() {
        String message = this.getString(R.string.do_you_want_to_back_to_editor);
        String cancelText = this.getString(R.string.cancel);
        String okText = this.getString(R.string.back);

        ConfirmDialog dialog = new ConfirmDialog();
        dialog.message = message;
        dialog.positiveText = okText;
        dialog.negativeText = cancelText;
        dialog.callback = this::onConfirmBackToEditor;
        dialog.showNow(this.getChildFragmentManager(), ConfirmDialog.class.getName());
    }

    /**
     * Only ConfirmDialog.EXIT counts as confirmation; any other result leaves the screen as it is.
     * Unlike stopExport, this sends nothing to the service handler and does not reset the project
     * fragment.
     */
    private void onConfirmBackToEditor(final int resultCode) {
        if (resultCode != ConfirmDialog.EXIT)
            return;

        removeActivityFragment(R.id.frame_layout_full_ac);
        BroadcastHelper.getInstance(this.attachedHost)
                .unregisterReceiver(this.exportReceiver);
    }

    /**
     * Clears the video cache and app files, flags MainActivity to refresh, runs StickerTask(this,
     * 2) through the holder, then finishes the activity; if the fragment is already detached, the
     * finish is skipped.
     */
    private void onHome() {
        if (ImageUtils.isThrottled()) {
            return;
        }

        VideoCacheHelper.getInstance().clear(this.attachedHost.getApplicationContext());
        FileUtils.cleanUp(this.attachedHost);
        MainActivity.needFragmentRefresh.set(true);
        getHolder().execute(new StickerTask(this, 2), null);
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Same dialog pattern as going back, but confirming deletes the exported video.
     */
    private void onDelete() {
        if (!ImageUtils.isThrottled()) {
            String message = this.getString(R.string.do_you_want_to_delete_this_video);
            String cancelText = this.getString(R.string.cancel);
            String okText = this.getString(R.string.delete_audio);

            ConfirmDialog dialog = new ConfirmDialog();
            dialog.message = message;
            dialog.positiveText = okText;
            dialog.negativeText = cancelText;
            dialog.callback = this::onConfirmDeleteVideo;
            dialog.showNow(this.getChildFragmentManager(), ConfirmDialog.class.getName());
        }
    }

    private void onConfirmDeleteVideo(int resultCode) {
        if (resultCode != ConfirmDialog.EXIT)
            return;

        // The exported video goes as the studio's delete removes one (file, media store entry,
        // TABLE_STUDIO row, studio lists told), then the screen closes as stop does.
        File video = new File(this.exportedVideoPath);
        Preconditions.deleteMediaFile(this.attachedHost, video);
        StudioDao.deleteByPath(this.attachedHost, this.exportedVideoPath);
        BroadcastHelper.getInstance(this.attachedHost).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
        stopExport();
    }

    /**
     * Kept in confirmDialog before showing, so the success handler can close it if the export
     * finishes while the user is still deciding.
     */
    private void onDestroyVideo() {
        String message = this.getString(R.string.do_you_want_to_stop_export_video);
        String cancelText = this.getString(R.string.cancel);
        String okText = this.getString(R.string.stop);

        ConfirmDialog dialog = new ConfirmDialog();
        dialog.message = message;
        dialog.positiveText = okText;
        dialog.negativeText = cancelText;
        confirmDialog = dialog;
        dialog.callback = this::onConfirmDestroyVideo;
        dialog.showNow(this.getChildFragmentManager(), confirmDialog.getClass().getName());
    }

    private void onConfirmDestroyVideo(int resultCode) {
        if (resultCode != ConfirmDialog.EXIT)
            return;

        stopExport();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guards run first: type 0 needs at least one clip in ProjectHolder, and types 1 to 3 need
        // extras. On failure the activity is finished and no views, receivers or services are set
        // up; with no activity the method just returns.
        switch (this.functionType) {
            case 0:
                if (ProjectHolder.getInstance()
                        .clips.size() == 0) {
                    if (getActivity() != null) getActivity().finish();
                    return;
                }
                break;
            case 1:
            case 2:
            case 3:
                if (this.extras == null) {
                    if (getActivity() != null) getActivity().finish();
                    return;
                }
                break;
        }

        this.addViewContainer = view.findViewById(R.id.add_view);
        this.homeButton = view.findViewById(R.id.btn_home);
        this.deleteButton = view.findViewById(R.id.btn_delete);
        this.saveShareGroup = view.findViewById(R.id.group_save_location_and_share);
        this.noticeText = view.findViewById(R.id.tv_notice);
        this.exportLayout = view.findViewById(R.id.txt_Export);
        this.shareLayout = view.findViewById(R.id.txt_Share);
        this.viewClick = view.findViewById(R.id.view_click);
        this.percentText = view.findViewById(R.id.tv_percent);
        this.previewImage = view.findViewById(R.id.iv_preview);
        this.effectImage = view.findViewById(R.id.iv_effect);
        this.frameImage = view.findViewById(R.id.iv_frame);
        this.playIcon = view.findViewById(R.id.iv_play);
        this.shadowGroup = view.findViewById(R.id.group_shadow);
        this.progressSpinner = view.findViewById(R.id.spin_progress);
        this.donutProgress = view.findViewById(R.id.customProgress);
        // Progress updates are measured against a maximum of 100.
        this.donutProgress.setMax(100);
        this.progressBar = view.findViewById(R.id.progressSeekBar);
        // The save and share group stays hidden until showCompletedLayout.
        setGone(this.saveShareGroup);

        // The screen width sets how far the animation below travels.
        final DisplayMetrics metrics = new DisplayMetrics();
        requireActivity()
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // The x travel runs from 0 to the screen width plus the _90sdp dimension. For a 1080 px
        // screen and a 270 px dimension that is 1350 px, covered in 1500 ms each way and reversed
        // endlessly.
        final Animation animation = new TranslateAnimation(
                0,
                metrics.widthPixels + getResources().getDimension(R.dimen._90sdp),
                0,
                0
        );
        animation.setDuration(1500L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        final TextView saveLocationText = view.findViewById(R.id.tv_save_location);
        final String savedTextPrefix = this.getString(R.string.saved_to);
        // Shows where exports are written: the saved_to text, a space, then the absolute path of
        // the app directory.
        saveLocationText.setText(savedTextPrefix + " " + FileUtils.getAppDirectory().getAbsolutePath());


        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.btn_home).setOnClickListener(this);
        view.findViewById(R.id.btn_delete).setOnClickListener(this);
        // Each share button sends the exported file to one fixed app package; more apps opens the
        // open chooser.
        view.findViewById(R.id.btn_instagram).setOnClickListener(v -> this.onInstagramClicked());
        view.findViewById(R.id.btn_facebook).setOnClickListener(v -> this.onFacebookClicked());
        view.findViewById(R.id.btn_twitter).setOnClickListener(v -> this.onTwitterClicked());
        view.findViewById(R.id.btn_more_app).setOnClickListener(v -> this.onMoreAppsClicked());
        view.findViewById(R.id.btn_youtube).setOnClickListener(v -> this.onYoutubeClicked());

        switch (this.functionType) {
            case 0:
                // The type 0 preview is scaled to outputSize wide, with the height taken from the
                // chosen aspect ratio. The image view gets the same ratio, so the bitmap fills it
                // without distortion.
                if (ExportSettings.getInstance().musicInfo != null) {
                    previewPath = ExportSettings.getInstance().musicInfo.path;
                    final int previewVideoMaxSize = DefaultsHolder.outputSize;
                    final int previewHeight = DefaultsHolder.heightForRatio(
                            previewVideoMaxSize,
                            ExportSettings.getInstance().aspectRatio
                    );
                    final String previewCropRatio = ExportSettings.getInstance().aspectRatio;
                    final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.previewImage.getLayoutParams();
                    params.dimensionRatio = previewCropRatio;
                    this.previewImage.setLayoutParams(params);
                    Glide.with(this)
                            .load(ImageUtils.loadFittedBitmap(
                                    previewVideoMaxSize,
                                    previewHeight,
                                    this.attachedHost,
                                    previewPath
                            ))
                            .into(previewImage);
                }

                // isEnabled shows the effect overlay, with volume as its alpha and leftTrack as
                // its image; isMuted shows the frame overlay from rightTrack.
                if (ExportSettings.getInstance().isEnabled) {
                    setVisible(this.effectImage);
                    this.effectImage.setAlpha(ExportSettings.getInstance().volume);
                    setFrameImage(ExportSettings.getInstance().leftTrack, this.effectImage);
                }

                if (ExportSettings.getInstance().isMuted) {
                    setVisible(this.frameImage);
                    setFrameImage(ExportSettings.getInstance().rightTrack, this.frameImage);
                }
                break;
            case 1:
                previewPath = extras.getString("INTENT_EXTRA_VIDEO_PATH");
                // Types 1 and 3 pass -1 as the frame time; type 2 passes the
                // INTENT_EXTRA_START_TIME extra instead.
                FileUtils.loadVideoFrame(this.attachedHost, previewPath, this.previewImage, -1);
                break;
            case 2:
                previewPath = extras.getString("INTENT_EXTRA_VIDEO_PATH");
                FileUtils.loadVideoFrame(this.attachedHost, previewPath, this.previewImage, extras.getLong("INTENT_EXTRA_START_TIME"));
                break;
            case 3:
                previewPath = extras.getString("INTENT_EXTRA_VIDEO_PATH");
                FileUtils.loadVideoFrame(this.attachedHost, previewPath, this.previewImage, -1);
                break;
        }

        // Without the ad-free flag, the first cached native ad is bound into native_ad_view. A
        // NullPointerException there is printed and the screen goes on without the ad.
        if (!AdFreeChecker.isAdFree(getContext())) {
            final List<NativeAd> loadedNativeAds = NativeAdCache.getInstance().ads;
            FileUtils.newBuilder("create video native ad size = ")
                    .append(loadedNativeAds.size());
            if (!loadedNativeAds.isEmpty()) {
                try {
                    final NativeAdView adView = view.findViewById(R.id.native_ad_view);
                    Objects.toString(adView);
                    final NativeAd ad = (NativeAd) loadedNativeAds.get(0);
                    FileUtils.bindNativeAd(ad, adView);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        String[] actions = {
                ExportProgressFragment.ACTION_DONE_GENERATE_EXPORT,
                ExportProgressFragment.ACTION_SUCCESS_CREATE_VIDEO_COMPLETE,
                ExportProgressFragment.ACTION_UPDATE_EXPORTED_PROGRESS,
                ExportProgressFragment.ACTION_FAILED_CREATE_VIDEO,
                ExportProgressFragment.ACTION_NOT_ENOUGH_SPACE,
                ExportProgressFragment.ACTION_NOT_EXIST_RESOURCE
        };
        // Each action gets its own registration with a single-action filter, all on the same
        // receiver.
        for (String ac : actions) {
            BroadcastHelper.getInstance(this.attachedHost)
                    .registerReceiver(this.exportReceiver, new IntentFilter(ac));
        }

        generateCount = 0;
        switch (functionType) {
            case 0:
                try {
                    // Any running generation is cancelled before a new one starts with the export
                    // height and width. The service is then started with only the function type
                    // and no action; the later done-generate broadcast starts the project-main
                    // pass.
                    ImageCreatorService2.cancelImageGeneration(this.attachedHost);
                    ImageCreatorService2.startImageGeneration(
                            this.attachedHost,
                            ExportSettings.getInstance().getHeight(),
                            ExportSettings.getInstance().getWidth(),
                            false
                    );
                    isCreatingImage = true;
                    final Intent serviceIntent = new Intent(
                            this.attachedHost,
                            VideoCreatorService.class
                    );
                    serviceIntent.putExtra(
                            "com.extra.EXTRA_FUNCTION_TYPE",
                            this.functionType
                    );
                    // IllegalStateException from generation or the service start is caught and
                    // recorded, so onResume stops the export.
                    this.attachedHost.startService(serviceIntent);
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    serviceStartFailed.set(true);
                }
                break;
            case 1:
            case 2:
            case 3:
                FileUtils.newBuilder("startCreateVideoForExtraEditor + ")
                        .append(this.functionType);
                final Intent editorIntent = new Intent(
                        this.attachedHost,
                        VideoCreatorService.class
                ).setAction("com.action.ACTION_SERVICE_EDITOR_EXTRA");
                editorIntent.putExtra(
                        "com.extra.EXTRA_FUNCTION_TYPE",
                        this.functionType
                );
                // Types 1 to 3 pass the whole extras bundle to the service along with the function
                // type.
                editorIntent.putExtras(this.extras);
                this.attachedHost.startService(editorIntent);
                break;
        }

        // Logs one analytics screen event for each function type.
        switch (this.functionType) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString(
                        "param_transition_time",
                        String.valueOf(TransitionSettings.getInstance().imageDuration)
                );
                bundle.putString(
                        "param_transition_position",
                        String.valueOf(TransitionSettings.getInstance().transitionType)
                );
                EffectItem currentEffect = ResourceLoader.getInstance().currentEffect;
                bundle.putString(
                        "param_effect_name",
                        String.valueOf(currentEffect != null ? currentEffect.name : "")
                );
                bundle.putString("param_frame_name", "");
                bundle.putString(
                        "param_resolution",
                        String.valueOf(ExportSettings.getInstance().width)
                );
                bundle.putString(
                        "param_ratio",
                        String.valueOf(ExportSettings.getInstance().aspectRatio)
                );
                AnalyticsLogger.logEvent("screen_export_video_pro_main");
                break;
            case 1:
                AnalyticsLogger.logEvent("screen_export_video_extra_music");
                break;
            case 2:
                AnalyticsLogger.logEvent("screen_export_video_extra_cut");
                break;
            case 3:
                Bundle bundle2 = new Bundle();
                bundle2.putFloat("param_speed", extras.getFloat("INTENT_EXTRA_SPEED"));
                AnalyticsLogger.logEvent("screen_export_video_extra_speed");
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Order matters here: a failed service start stops the export before anything else. The
        // completed layout is shown only once saving is over and it is not already showing. This
        // covers a success broadcast that arrived while the fragment was stopped, because
        // showCompletedLayout returned early then and left isShowPreviewVideo false.
        if (this.serviceStartFailed.get()) {
            stopExport();
            return;
        }

        Log.d(
                "zzCreateVideo",
                FileUtils.newBuilder("onResume:isCreatingImage = ")
                        .append(isCreatingImage)
                        .append(" /// isSaving = ")
                        .append(this.isSaving)
                        .append("  /// isShowPreviewVideo = ")
                        .append(this.isShowPreviewVideo)
                        .toString()
        );

        if (this.isSaving || this.isShowPreviewVideo) {
            return;
        }

        this.showCompletedLayout();
    }

    @Override
    public final void onDestroy() {
        // Unregister errors are printed and ignored, so the service still gets message 1151 and
        // super.onDestroy still runs.
        try {
            BroadcastHelper.getInstance(this.attachedHost)
                    .unregisterReceiver(this.exportReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Handler handler = VideoCreatorService.progressHandler;

        if (handler != null) {
            handler.sendEmptyMessage(1151);
        }

        super.onDestroy();
    }

    public final void stopExport() {
        Log.d("zzCreateVideo", "stop exportinggggggg");

        // progressHandler is a static field read on each call; when it is null, no message is
        // sent.
        Handler handler = VideoCreatorService.progressHandler;

        if (handler != null) {
            handler.sendEmptyMessage(1151);
        }
        // The same container removal is used when going back to the editor.
        removeActivityFragment(R.id.frame_layout_full_ac);

        // Resets the project fragment's createState to -1 and refreshes it. This expects the owner
        // to be a ProjectFragmentHolder wrapping a ProjectMainFragment; anything else makes the
        // cast throw ClassCastException.
        if (this.exportManager != null) {
            final ProjectMainFragment projectFragment = (ProjectMainFragment) ((ProjectFragmentHolder) this.exportManager.owner).fragment;
            projectFragment.createState.set(-1);
            projectFragment.refreshExportState();
        }
    }

    /**
     * A null item clears the view with resource 0; external items load their path through Glide,
     * and built-in items use resId.
     */
    public final void setFrameImage(EffectItem item, ImageView frameView) {
        if (item == null) {
            frameView.setImageResource(0);
        } else {
            if (item.isExternal) {
                Glide.with(this)
                        .load(item.getPath(this.attachedHost))
                        .into(frameView);
            } else {
                frameView.setImageResource(item.resId);
            }
        }
    }

    public void onReceiveIntent(BroadcastEvent event) {
        // Events with status 0 are dropped. requireNonNull throws if an intent has no action; an
        // action matching no case has no effect.
        if (event.status == 0) {
            return;
        }

        Intent intent = event.intent;

        switch (Objects.requireNonNull(intent.getAction())) {
            case ExportProgressFragment.ACTION_DONE_GENERATE_EXPORT: {
                // items is cleared first, so a repeated done broadcast rebuilds the list instead
                // of appending to it.
                ExportSettings.getInstance()
                        .items.clear();
                final ExportSettings settings = ExportSettings.getInstance();
                final ArrayList frameGroups = ExportConfig.getInstance().imagePaths;
                final int transitionTime = TransitionSettings.getInstance().imageDuration;
                final int frameRate = ExportConfig.frameRate;
                for (int i = 0; i < frameGroups.size(); i++) {
                    final List group = (List) frameGroups.get(i);
                    // Every group must hold exactly 30 entries
                    if (group.size() <= 0 || group.size() != 30) {
                        settings.items.clear();
                        ToastHelper.cancel();
                        ToastHelper.show(this.attachedHost, R.string.failed_to_create_video);
                        this.stopExport();
                        return;
                    }
                    // Repeat the first entry for the transition time; the last group also repeats its last entry
                    final int holdCount = 30 * transitionTime;
                    final String firstEntry = (String) group.get(0);
                    for (int j = 0; j < holdCount; j++) {
                        settings.items.add(firstEntry);
                    }
                    settings.items.addAll(group);
                    if (i == frameGroups.size() - 1) {
                        final String lastEntry = (String) group.get(group.size() - 1);
                        for (int j = 0; j < holdCount; j++) {
                            settings.items.add(lastEntry);
                        }
                    }
                }

                // Image generation is marked finished before the service's project-main action
                // starts, with function type 0.
                isCreatingImage = false;
                this.attachedHost.startService(
                        new Intent(this.attachedHost, VideoCreatorService.class)
                                .setAction("com.action.ACTION_SERVICE_PROJECT_MAIN")
                                .putExtra(
                                        "com.extra.EXTRA_FUNCTION_TYPE",
                                        0
                                )
                );

                break;
            }
            case ExportProgressFragment.ACTION_UPDATE_EXPORTED_PROGRESS:
                // Progress intents are handed to a TaskRunnable on the UI thread, since broadcasts
                // are not bound to that thread here.
                this.requireActivity()
                        .runOnUiThread(new TaskRunnable(1, this, intent));
                break;
            case ExportProgressFragment.ACTION_SUCCESS_CREATE_VIDEO_COMPLETE: {
                FileUtils.newBuilder("create video complete for function type = ")
                        .append(this.functionType);
                // Cleared first, so back, onResume and play all see the finished state.
                this.isSaving = false;
                this.exportedVideoPath = intent.getStringExtra("INTENT_EXTRA_VIDEO_PATH");
                FileUtils.getUriForFile(this.attachedHost, new File(this.exportedVideoPath));

                // If the confirmation modal is open, dismiss it
                if (confirmDialog != null && confirmDialog.isVisible()) {
                    confirmDialog.dismissAllowingStateLoss();
                }


                // After success, the service handler gets the same message that stopExport sends.
                Handler handler = VideoCreatorService.progressHandler;

                if (handler != null) {
                    handler.sendEmptyMessage(1151);
                }

                if (!this.isShowPreviewVideo) {
                    // Export was successful, show export layout
                    showCompletedLayout();
                    // showCompletedLayout hides these too, but waits while the fragment is stopped;
                    // here they go at once.
                    donutProgress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                }
                break;
            }
            // A failed create clears ExportConfig and stops without a toast; not-enough-space adds
            // the storage toast.
            case ExportProgressFragment.ACTION_FAILED_CREATE_VIDEO:
                this.handleStorageFailure(false);
                break;
            case ExportProgressFragment.ACTION_NOT_ENOUGH_SPACE:
                this.handleStorageFailure(true);
                break;
            case ExportProgressFragment.ACTION_NOT_EXIST_RESOURCE:
                // A missing resource also stops, shows a long toast from the application context,
                // then finishes the host activity.
                this.handleStorageFailure(false);
                ToastHelper.cancel();
                Context applicationContext = this.attachedHost.getApplicationContext();
                (new ToastHelper(Toast.makeText(
                        applicationContext, R.string.error_not_exist_resource, Toast.LENGTH_LONG
                )))
                        .show();
                this.attachedHost.finish();
                break;
        }
    }

    public final void handleStorageFailure(boolean notEnoughSpace) {
        // Only the not-enough-space case shows a toast. Every case clears the generated frames and
        // stops the export.
        if (notEnoughSpace) {
            ToastHelper.cancel();
            (new ToastHelper(
                    Toast.makeText(
                            this.attachedHost,
                            this.getString(R.string.storage_space_not_enough),
                            Toast.LENGTH_SHORT
                    )
            ))
                    .show();
        }
        ExportConfig.getInstance().clear();
        this.stopExport();
    }

    /**
     * The receiving app gets read access to the content URI from FileUtils.getUriForFile, and the
     * chooser is shown even though the package is fixed. exportedVideoPath must be set.
     */
    private void onInstagramClicked() {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", FileUtils.getUriForFile(this.attachedHost, new File(this.exportedVideoPath)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.instagram.android");
        this.startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_with)));
    }

    private void onFacebookClicked() {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", FileUtils.getUriForFile(this.attachedHost, new File(this.exportedVideoPath)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.facebook.katana");
        this.startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_with)));
    }

    private void onTwitterClicked() {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", FileUtils.getUriForFile(this.attachedHost, new File(this.exportedVideoPath)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.twitter.android");
        this.startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_with)));
    }

    private void onYoutubeClicked() {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", FileUtils.getUriForFile(this.attachedHost, new File(this.exportedVideoPath)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.google.android.youtube");
        this.startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_with)));
    }

    private void onMoreAppsClicked() {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", FileUtils.getUriForFile(this.attachedHost, new File(this.exportedVideoPath)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.startActivity(Intent.createChooser(shareIntent, this.getString(R.string.share_with)));
    }

    /**
     * Does nothing while stopped, which leaves isShowPreviewVideo false so onResume tries again.
     * Otherwise it swaps the notice, spinner, shadow and progress views for the play icon, home,
     * delete and share controls, and makes the click area open the player.
     */
    public final void showCompletedLayout() {
        if (this.stopped) {
            return;
        }
        this.isShowPreviewVideo = true;
        setGone(this.noticeText);
        setGone(this.exportLayout);
        setGone(this.progressSpinner);
        setGone(this.shadowGroup);
        setVisible(this.playIcon);
        setVisible(this.homeButton);
        setVisible(this.deleteButton);
        setVisible(this.shareLayout);
        setVisible(this.saveShareGroup);
        setGone(this.donutProgress);
        setGone(this.progressBar);

        viewClick.setOnClickListener(k -> {
            // Quick repeated taps are dropped before the player is opened.
            if (ImageUtils.isThrottled()) {
                return;
            }

            this.onVideoPlayClicked();
        });
    }

    private void onVideoPlayClicked() {
        Log.d("zzCreateVideo", "share2=" + isSaving);
        // The player opens only after saving has finished, and only from one of the app's
        // activities; it receives the exported path.
        if (this.isSaving || !(this.attachedHost instanceof BaseActivity)) {
            return;
        }

        final Intent playerIntent = new Intent(this.attachedHost, ExoPlayerActivity.class);
        playerIntent.putExtra("INTENT_EXTRA_VIDEO_PATH", this.exportedVideoPath);
        startActivity(playerIntent);
    }

    /**
     * The broadcast actions this fragment registers for and switches on; senders must use these
     * exact strings.
     */
    private static final String ACTION_DONE_GENERATE_EXPORT = "com.action.ACTION_DONE_GENERATE_EXPORT";
    private static final String ACTION_SUCCESS_CREATE_VIDEO_COMPLETE = "ACTION_SUCCESS_CREATE_VIDEO_COMPLETE";
    private static final String ACTION_UPDATE_EXPORTED_PROGRESS = "ACTION_UPDATE_EXPORTED_PROGRESS";
    private static final String ACTION_FAILED_CREATE_VIDEO = "ACTION_FAILED_CREATE_VIDEO";
    private static final String ACTION_NOT_ENOUGH_SPACE = "ACTION_NOT_ENOUGH_SPACE";
    private static final String ACTION_NOT_EXIST_RESOURCE = "ACTION_NOT_EXIST_RESOURCE";
}

package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.jalvomex.photomusic.exoplayer.ExoPlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One adapter serves several listener roles. `kind` records the role, and each method casts
 * `delegate` to the type that role needs, so calling a method meant for another role throws
 * ClassCastException.
 */
public final class CallbackAdapter implements ItemActionListener, PlaybackListener, BitmapLoadListener, ProgressCallback {

    public final Object delegate;
    public int kind;

    public static CallbackAdapter instance;

    public CallbackAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The `CallbackTarget` role is always kind 3.
     */
    public CallbackAdapter(CallbackTarget target) {
        this(3, target);
    }

    /**
     * Created on first call. The shared instance is kind 1, and its delegate is the player map
     * that `getOrCreatePlayer` and `resetSpeed` cast to.
     */
    public static CallbackAdapter getInstance() {
        if (instance == null) {
            instance = new CallbackAdapter();
        }
        return instance;
    }

    /**
     * Kind 1 holds a map from an integer key to `VideoPlayer`. Only key 4097 is ever read or
     * written here.
     */
    public CallbackAdapter() {
        this.kind = 1;
        delegate = new HashMap<Integer, VideoPlayer>();
    }

    /**
     * Builds the user agent "kAppRD/<versionName> (Linux;Android <release>) ExoPlayerLib/2.14.2".
     * For example, version "1.0" on release "11" gives "kAppRD/1.0 (Linux;Android 11)
     * ExoPlayerLib/2.14.2". If the package lookup fails, the version part becomes "?".
     */
    public static MediaSourceImpl createMediaSource(Context context, Uri uri) {
        int sdkInt = ArrayUtils.sdkInt;
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String release = Build.VERSION.RELEASE;
        String str = "kAppRD/"
                    + versionName
                    + " (Linux;Android "
                    + release;
        str += ") ExoPlayerLib/2.14.2";
        HttpSourceFactory dataSourceFactory =
                new HttpSourceFactory(
                        null,
                        SourceOptions.DEFAULT,
                        2000,
                        TimeoutConfig.DEFAULT,
                        false);
        ApiKeyInfo factory = new ApiKeyInfo(context, str, dataSourceFactory);
        BufferAllocator allocator = new BufferAllocator();
        ExtractorFactory extractorFactory =
                new ExtractorFactory(
                        6,
                        allocator);
        new DrmProvider(2);
        IntEventNotifier loadErrorHandlingPolicy = new IntEventNotifier(0);
        Collections.emptyList();
        Collections.emptyMap();
        List streamKeys = Collections.emptyList();
        List subtitles = Collections.emptyList();
        MediaUriProperties playbackProperties = null;
        if (uri != null) {
            playbackProperties =
                    new MediaUriProperties(
                            uri,
                            null,
                            null,
                            null,
                            streamKeys,
                            null,
                            subtitles,
                            null);
        }
        MediaItemInfo mediaItem =
                new MediaItemInfo(
                        "",
                        new ClippingProperties(
                                0L,
                                Long.MIN_VALUE,
                                false,
                                false,
                                false),
                        playbackProperties,
                        new LiveConfig(
                                -9223372036854775807L,
                                -9223372036854775807L,
                                -9223372036854775807L,
                                -3.4028235E38f,
                                -3.4028235E38f),
                        MediaMetadataInfo.EMPTY);
        // When `uri` is null, `playbackProperties` is still null here and this call throws
        // NullPointerException, so callers must pass a non-null uri.
        playbackProperties.getClass();
        // 1048576 is 1024 * 1024.
        return new MediaSourceImpl(mediaItem, factory, extractorFactory, DrmSessions.DISABLED, loadErrorHandlingPolicy, 1048576);
    }

    @Override
    public final void clearPending() {
        if (((ImagePickerFragment) delegate).host != null) {
            ((ImagePickerFragment) delegate).host.getClass();
        }
    }

    /**
     * Removes the selected entry from the project list, but only when the index is within range.
     * The removal, the renumbering of later rows and the new selection are then reported to the
     * adapter.
     */
    @Override
    public final void removeItem() {
        ImagePickerFragment imagePickerFragment = ((ImagePickerFragment) delegate);
        ProjectHolder holder = ProjectHolder.getInstance();
        int index = imagePickerFragment.selectedIndex;
        if (index >= 0) {
            if (index < holder.mediaList.size()) {
                holder.mediaList.remove(index);
            }
        }
        MediaAdapter mediaAdapter = imagePickerFragment.adapter;
        if (mediaAdapter != null) {
            int removed = imagePickerFragment.selectedIndex;
            mediaAdapter.notifyItemRemoved(removed);
            List items = mediaAdapter.items;
            // Rebinds every row from the removed position onward with this payload, because their
            // positions have shifted up by one.
            mediaAdapter.notifyItemRangeChanged(removed, items.size(), "PAYLOAD_CHANGE_NUMBER_ORDER");
            // The selection stays at the same index, clamped to the new last row. Removing index 4
            // of 5 selects 3, and removing index 2 of 5 keeps 2. An emptied list gives -1.
            mediaAdapter.notifyItemChanged(mediaAdapter.selectedPosition = Math.min(removed, items.size() - 1));
            // Keeps the fragment's index in step with the adapter, so the next removal targets the
            // row that is now shown as selected.
            imagePickerFragment.selectedIndex = mediaAdapter.selectedPosition;
        }
        if (imagePickerFragment.host != null) {
            imagePickerFragment.host.player.refresh();
        }
    }

    @Override
    public final void stopPlayback() {
        ((MusicPickerFragment) delegate).pausePlayback();
    }

    /**
     * The loading flag and spinner are cleared for every result. A null bitmap leaves the current
     * image and the adjust controls unchanged.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        PreviewFragment previewFragment = (PreviewFragment) delegate;
        previewFragment.loading.set(false);
        if (previewFragment.progressView != null) {
            previewFragment.progressView.setVisibility(View.GONE);
        }
        if (bitmap != null) {
            // The previous bitmap is recycled before it is replaced, so nothing may still draw or
            // read it after this point.
            BitmapUtils.recycleBitmap(previewFragment.bitmap);
            previewFragment.bitmap = bitmap;
            if (previewFragment.imageView != null) {
                previewFragment.imageView.setImageBitmap(bitmap);
            }
            // Only visible adjust screens get their action enabled, now that a bitmap exists.
            for (Fragment f : previewFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof AdjustFragment) {
                    if (f.isVisible()) {
                        AdjustFragment adjustFragment = (AdjustFragment) f;
                        adjustFragment.actionView.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public final void setListener(StateListener listener) {
        ListenerHolder holder = (ListenerHolder) delegate;
        holder.listener = listener;
    }

    /**
     * Progress may arrive off the main thread, so view updates are posted to the UI thread.
     */
    @Override
    public final void onProgress(float measuredProgress, float note) {
        MusicPickerFragment fragment = (MusicPickerFragment) delegate;
        fragment.activity.runOnUiThread(
            new ProgressUpdate(this, measuredProgress, note));
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Keeps one preview player under key 4097. The first call builds it, binds it to the view,
     * loads the sources and prepares it. Later calls only rewind and pause it, and ignore
     * `context`, `playerView` and `sources`.
     */
    public final VideoPlayer getOrCreatePlayer(Context context, ExoPlayerView playerView, MediaSourceBase... sources) {
        HashMap<Integer, VideoPlayer> previewPlayer = (HashMap<Integer, VideoPlayer>) delegate;

        Integer playerKey = 4097;
        if (!previewPlayer.containsKey(playerKey)) {
            PlayerBuilder builder = new PlayerBuilder(context);
            // A builder may produce only one player. A second build fails this check.
            Checks.checkState(!builder.built);
            builder.built = true;
            VideoPlayer player = new VideoPlayer(builder);
            // Must run on the main thread, and the player's application looper must be the main
            // looper, or the checks throw.
            Checks.checkState(Looper.myLooper() == Looper.getMainLooper());
            PlayerCore core = player.core;
            Checks.checkArgument(core.applicationLooper == Looper.getMainLooper());
            PlayerApi oldPlayer = playerView.player;
            // Before the new player is attached, the old player's listener and its video output on
            // this surface are removed, so the old player stops driving this view.
            if (oldPlayer != player) {
                View surfaceView = playerView.surfaceView;
                ViewListener viewListener = playerView.componentListener;
                if (oldPlayer != null) {
                    oldPlayer.removeListener(viewListener);
                    if (oldPlayer.isCommandAvailable(21)) {
                        if (surfaceView instanceof TextureView) {
                            oldPlayer.clearVideoTextureView((TextureView) surfaceView);
                        } else if (surfaceView instanceof SurfaceView) {
                            oldPlayer.clearVideoSurfaceView((SurfaceView) surfaceView);
                        }
                    }
                }
                SubtitleView subtitleView = playerView.subtitleView;
                if (subtitleView != null) {
                    // Clears the old player's subtitles so they do not stay on screen.
                    subtitleView.cues = Collections.emptyList();
                    subtitleView.updateOutput();
                }
                playerView.player = player;
                if (playerView.useController()) {
                    PlayerControls controls = playerView.controller;
                    Checks.checkState(Looper.myLooper() == Looper.getMainLooper());
                    Checks.checkArgument(core.applicationLooper == Looper.getMainLooper());
                    PlayerApi controlsPlayer = controls.player;
                    if (controlsPlayer != player) {
                        ControlListener controlListener = controls.componentListener;
                        if (controlsPlayer != null) {
                            controlsPlayer.removeEventListener(controlListener);
                        }
                        controls.player = player;
                        controlListener.getClass();
                        core.addEventListener(controlListener);
                        controls.updatePlayPause();
                        controls.updateNavigation();
                        controls.updateRepeatMode();
                        controls.updateShuffle();
                        controls.updateTimeline();
                    }
                }
                playerView.updateBuffering();
                View errorView = playerView.errorView;
                if (errorView != null) {
                    PlayerApi currentPlayer = playerView.player;
                    if (currentPlayer != null) {
                        currentPlayer.getPlayerError();
                    }
                    errorView.setVisibility(View.GONE);
                }
                playerView.updateTracks(true);
                if (player.isCommandAvailable(21)) {
                    if (surfaceView instanceof TextureView) {
                        player.setVideoTextureView((TextureView) surfaceView);
                    } else if (surfaceView instanceof SurfaceView) {
                        player.setVideoSurfaceView((SurfaceView) surfaceView);
                    }
                }
                if (subtitleView != null && player.isCommandAvailable(22)) {
                    player.verifyThread();
                    List cues = player.currentCues;
                    subtitleView.cues = cues == null ? Collections.emptyList() : cues;
                    subtitleView.updateOutput();
                }
                player.addListener(viewListener);
                playerView.maybeShowController(false);
            }
            // The player is paused at position 0 before the new sources arrive.
            player.setPlayWhenReady(false);
            player.seekTo(0L, 0);
            CombinedMediaSource mediaSource = new CombinedMediaSource(sources);
            player.verifyThread();
            List sourceList = Collections.singletonList(mediaSource);
            player.verifyThread();
            core.getCurrentWindowIndexInternal();
            core.getCurrentPosition();
            // Counts the operation that the set-sources message below hands to the internal
            // player.
            core.pendingOperationAcks++;
            ArrayList holders = core.holders;
            // All existing entries are removed, so the new source replaces the whole playlist
            // rather than adding to it.
            if (!holders.isEmpty()) {
                core.removeHolders(holders.size());
            }
            ArrayList sourceHolders = new ArrayList<>();
            for (int i = 0; i < sourceList.size(); i++) {
                MediaSourceBase source = (MediaSourceBase) sourceList.get(i);
                SourceHolder holder = new SourceHolder(source, core.useLazyPreparation);
                sourceHolders.add(holder);
                Object uid = holder.uid;
                SourceTimeline sourceTimeline = holder.mediaSource.timeline;
                holders.add(i, new HolderSnapshot(sourceTimeline, uid));
            }
            // The shuffle order is resized to the new source count before the timeline is built
            // from it.
            ShuffleOrder shuffleOrder = core.shuffleOrder = core.shuffleOrder.resized(sourceHolders.size());
            PlaylistTimeline timeline = new PlaylistTimeline(holders, shuffleOrder);
            boolean empty = timeline.isEmpty();
            int windowCount = timeline.windowCount;
            if (!empty && -1 >= windowCount) {
                throw new SeekPositionException();
            }
            int firstIndex = timeline.getFirstWindowIndex(core.shuffleEnabled);
            PlayerState state = core.maskTimeline(core.playbackInfo, timeline,
                    core.resolvePeriodPosition(timeline, firstIndex, -9223372036854775807L));
            int playbackState = state.state;
            // Unless state 1 applies or there is no first window, the state becomes 2 when the
            // first window index is valid and 4 otherwise.
            if (firstIndex != -1 && playbackState != 1) {
                if (!timeline.isEmpty() && firstIndex < windowCount) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
            PlayerState newState = state.withState(playbackState);
            long startPositionUs = TimeUtil.msToUs(-9223372036854775807L);
            ShuffleOrder currentOrder = core.shuffleOrder;
            // Message 17 carries the sources to the internal player. The state on this thread is
            // updated at once, without waiting for that thread.
            core.internalPlayer.handler.obtainMessage(17,
                    new SetSourcesMessage(sourceHolders, currentOrder, firstIndex, startPositionUs)).sendToTarget();
            core.updatePlaybackInfo(
                    newState,
                    0,
                    1,
                    false,
                    !core.playbackInfo.periodId.periodUid.equals(newState.periodId.periodUid)
                            && !core.playbackInfo.timeline.isEmpty(),
                    4,
                    core.getCurrentPositionUs(newState),
                    -1);
            player.prepare();
            // Stored only after `prepare`. If an exception is thrown earlier, nothing is stored
            // and the next call builds a new player.
            previewPlayer.put(playerKey, player);
            return player;
        } else {
            VideoPlayer player = previewPlayer.get(playerKey);
            player.seekTo(0L, 0);
            player.setPlayWhenReady(false);
            return player;
        }
    }

    /**
     * Does nothing when no player exists. Speed and pitch are set to 1.0, and a message is sent
     * only when the parameters actually differ.
     */
    public final void resetSpeed() {
        HashMap<Integer, VideoPlayer> map = (HashMap<Integer, VideoPlayer>) delegate;

        if (!map.containsKey(4097)) return;
        VideoPlayer player = map.get(4097);
        SpeedParams params = new SpeedParams(1.0f, 1.0f);
        player.verifyThread();
        PlayerCore core = player.core;
        if (!core.playbackInfo.parameters.equals(params)) {
            PlayerState state = core.playbackInfo.withParameters(params);
            core.pendingOperationAcks++;
            core.internalPlayer.handler.obtainMessage(4, params).sendToTarget();
            core.updatePlaybackInfo(
                    state,
                    0,
                    1,
                    false,
                    false,
                    5,
                    -9223372036854775807L,
                    -1);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                // Kind 9 requires a String delegate.
                return "<" + (String) this.delegate + ">";
            default:
                return super.toString();
        }
    }
}

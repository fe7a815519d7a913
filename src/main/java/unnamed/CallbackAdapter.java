/*
 * Routes callbacks from several screens through one class: each callback method casts delegate to
 * the one type it serves (image picker, music picker, preview screen or listener holder), so an
 * adapter must be built with the delegate that matches the callbacks it will receive. Kind changes
 * behaviour only in onPlayerError and toString. The no-argument form keeps a map of players for
 * getOrCreatePlayer and resetSpeed, and getInstance shares one such adapter. createMediaSource is
 * a standalone helper that builds a progressive ExoPlayer source for a uri.
 */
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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.exoplayer.ExoPlayerView;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CallbackAdapter implements ItemActionListener, PlaybackListener, BitmapLoadListener, ProgressCallback, Player.Listener {

    /**
     * Object the callbacks act on; its type depends on the constructor and the callbacks in use,
     * and a wrong type fails with ClassCastException at the cast.
     */
    public final Object delegate;
    /**
     * Read only by onPlayerError (4) and toString (9); the no-argument constructor sets 1 and the
     * CallbackTarget constructor sets 3.
     */
    public int kind;

    public static CallbackAdapter instance;

    public CallbackAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CallbackAdapter(CallbackTarget target) {
        this(3, target);
    }

    /**
     * Creates the shared kind-1 adapter on the first call and returns that same adapter
     * afterwards, so every caller sees one player map.
     */
    public static CallbackAdapter getInstance() {
        if (instance == null) {
            instance = new CallbackAdapter();
        }
        return instance;
    }

    /**
     * Kind 1 holds a map from an integer key to `ExoPlayer`. Only key 4097 is ever read or
     * written here.
     */
    public CallbackAdapter() {
        this.kind = 1;
        delegate = new HashMap<Integer, ExoPlayer>();
    }

    /**
     * Builds a progressive source whose HTTP requests carry a user agent made of the app version
     * name and the Android release; the DefaultDataSource wrapper lets the same source read local
     * and content uris as well.
     */
    public static ProgressiveMediaSource createMediaSource(Context context, Uri uri) {
        int sdkInt = Util.SDK_INT;
        // Stays "?" when the package manager can't find this package, so the user agent is still
        // built.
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
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(str);
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context, dataSourceFactory);
        DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // A null uri fails here with NullPointerException, so callers must pass a non-null uri.
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // The source checks whether to keep loading after each 1048576 bytes (1 MiB) it reads.
        return new ProgressiveMediaSource.Factory(factory, extractorFactory)
                .setDrmSessionManagerProvider(new DefaultDrmSessionManagerProvider())
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem);
    }

    @Override
    public final void clearPending() {
        if (((ImagePickerFragment) delegate).host != null) {
            ((ImagePickerFragment) delegate).host.getClass();
        }
    }

    /**
     * Removes the image at the fragment's selected index from the shared project list, then moves
     * the selection to the row that took its place, or to the new last row.
     */
    @Override
    public final void removeItem() {
        ImagePickerFragment imagePickerFragment = ((ImagePickerFragment) delegate);
        ProjectHolder holder = ProjectHolder.getInstance();
        int index = imagePickerFragment.selectedIndex;
        boolean didRemove = false;
        // An index outside 0..size-1 removes nothing, and the adapter is then not notified.
        if (index >= 0) {
            if (index < holder.mediaList.size()) {
                holder.mediaList.remove(index);
                didRemove = true;
            }
        }
        MediaAdapter mediaAdapter = imagePickerFragment.adapter;
        if (mediaAdapter != null && didRemove) {
            int removed = imagePickerFragment.selectedIndex;
            mediaAdapter.notifyItemRemoved(removed);
            List items = mediaAdapter.items;
            // Marks the rows from the removed position onward as changed, passing a payload string
            // that the adapter's bind code can test, because every later row has moved up by one.
            mediaAdapter.notifyItemRangeChanged(removed, items.size(), "PAYLOAD_CHANGE_NUMBER_ORDER");
            // Example: if 3 items remain after index 3 is removed, the selection becomes min(3, 2)
            // = 2; emptying the list gives min(0, -1) = -1, which is also stored as selectedIndex.
            mediaAdapter.notifyItemChanged(mediaAdapter.selectedPosition = Math.min(removed, items.size() - 1));
            imagePickerFragment.selectedIndex = mediaAdapter.selectedPosition;
        }
        // The host's player is refreshed even when nothing was removed.
        if (imagePickerFragment.host != null) {
            imagePickerFragment.host.player.refresh();
        }
    }

    @Override
    public final void stopPlayback() {
        ((MusicPickerFragment) delegate).pausePlayback();
    }

    /**
     * Always clears the loading flag and hides the progress view; a null bitmap stops there and
     * keeps the previous image.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        PreviewFragment previewFragment = (PreviewFragment) delegate;
        previewFragment.loading.set(false);
        if (previewFragment.progressView != null) {
            previewFragment.progressView.setVisibility(View.GONE);
        }
        if (bitmap != null) {
            // The old bitmap is recycled before the field is overwritten; after that line no
            // reference to it remains to recycle.
            BitmapUtils.recycleBitmap(previewFragment.bitmap);
            previewFragment.bitmap = bitmap;
            if (previewFragment.imageView != null) {
                previewFragment.imageView.setImageBitmap(bitmap);
            }
            // Enables the action view of each visible AdjustFragment child; hidden ones are left
            // as they are.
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
     * May be called off the UI thread: the update is posted to the attached host's UI thread, so
     * attachedHost must be non-null here.
     */
    @Override
    public final void onProgress(float measuredProgress, float note) {
        MusicPickerFragment fragment = (MusicPickerFragment) delegate;
        fragment.attachedHost.runOnUiThread(
            new ProgressUpdate(this, measuredProgress, note));
    }

    @Override
    public final void onComplete() {
    }

    /**
     * The first call builds, attaches and prepares a paused player over all sources in order and
     * stores it under key 4097. Later calls ignore context, view and sources and only rewind the
     * stored player to the start of its first item and pause it.
     */
    public final ExoPlayer getOrCreatePlayer(Context context, ExoPlayerView playerView, MediaSource... sources) {
        HashMap<Integer, ExoPlayer> previewPlayer = (HashMap<Integer, ExoPlayer>) delegate;

        Integer playerKey = 4097;
        if (!previewPlayer.containsKey(playerKey)) {
            // A builder may produce only one player; build() checks it.
            ExoPlayer player = new ExoPlayer.Builder(context).build();
            // Must run on the main thread, or checkState throws IllegalStateException; the builder
            // gives the player the current thread's looper (the main looper if the thread has
            // none), and the next check confirms it is the main looper.
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            Assertions.checkArgument(player.getApplicationLooper() == Looper.getMainLooper());
            // setPlayer detaches the view's old player (its listener and video output) before the
            // new one drives the view.
            if (playerView.getPlayer() != player) {
                playerView.setPlayer(player);
            }
            // Paused before the playlist is set, so prepare() loads media without starting
            // playback.
            player.setPlayWhenReady(false);
            player.seekTo(0, 0L);
            ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource(sources);
            // The new source replaces the whole playlist rather than adding to it.
            player.setMediaSource(mediaSource);
            player.prepare();
            previewPlayer.put(playerKey, player);
            return player;
        } else {
            ExoPlayer player = previewPlayer.get(playerKey);
            player.seekTo(0, 0L);
            player.setPlayWhenReady(false);
            return player;
        }
    }

    public final void resetSpeed() {
        HashMap<Integer, ExoPlayer> map = (HashMap<Integer, ExoPlayer>) delegate;

        // With no stored player there is nothing to reset.
        if (!map.containsKey(4097)) return;
        ExoPlayer player = map.get(4097);
        // The player sends the change only when the parameters actually differ.
        player.setPlaybackParameters(new PlaybackParameters(1.0f, 1.0f));
    }

    /**
     * Kind 4: errors of the player screen's player; shown as a toast unless the screen is
     * stopped.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (this.kind) {
            case 4:
                ExoPlayerActivity activity = (ExoPlayerActivity) this.delegate;
                if (!activity.isStopped) {
                    ToastHelper.show(activity, activity.getString(R.string.error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Example: a delegate of "abc" prints as <abc>; for kind 9 the delegate must be a
            // String.
            case 9:
                return "<" + (String) this.delegate + ">";
            default:
                return super.toString();
        }
    }
}

/*
 * Lets the user pick a track from tabbed lists, preview it with a MediaPlayer, choose a start and
 * end on a range seek bar, and cut that range into a new file with FFmpegTask. selectMusic checks
 * the file and calls playMusic, which resets and prepares the player; onPrepared then sets the
 * range to the full duration and resumes playback from rangeStartMs. startCutTask runs the task
 * with this fragment as listener, and onSuccess passes the return code to onCutFinished, which
 * hands a copy of the item with the new path to cutListener. handler, made in onCreate, must exist
 * before any pause or resume.
 */
package unnamed;

import android.content.ContentUris;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.tabs.TabLayout;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication2;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MusicPickerFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TaskListener, MusicSelectListener, MediaPlayer.OnErrorListener {

    public MediaPlayer mediaPlayer;
    public TextView tvRangeStart, tvRangeEnd, tvRangeLength;
    public RangeSeekBar rangeSeekBar;

    public TextView tvMusicTitle, tvMusicDuration;
    public ImageFilterView ivMusicThumb;
    public ImageView ivPlayPause;

    public View rangeSelectView, loadingView, splittingView;

    public Handler handler;
    public AudioItem currentMusic;
    /**
     * Held only by selectMusic, so concurrent calls switch currentMusic and the player one at a
     * time.
     */
    public final Object stateLock = new Object();
    /**
     * Set by compareAndSet in onViewCreated so only one library load is started from here;
     * refreshSelectedCount(1) clears it again.
     */
    public final AtomicBoolean loadRequested = new AtomicBoolean(false);
    /**
     * Registered in onViewCreated and unregistered in onDestroy.
     */
    public final ReceiverDispatcher musicFileReceiver = new ReceiverDispatcher(18, this);

    /**
     * Shared by every cover request: 150x150, the default music icon as placeholder and on error;
     * lock() makes the options read-only so later changes throw instead of altering every request.
     */
    public final RequestOptions coverOptions = new RequestOptions()
            .placeholder(R.drawable.ic_default_music)
            .error(R.drawable.ic_default_music)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .override(150, 150)
            .lock();

    /**
     * Posted 100 ms after each resume and removed on pause, completion and destroy.
     */
    public final ProgressRunnable progressUpdater = new ProgressRunnable(this, 1);

    public final ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickFileCallback(this));

    /* ---------- cut state ---------- */
    public final AtomicInteger cutState = new AtomicInteger(0); // 0 - Idle, 2 - Finished
    public FFmpegTask cutTask = null;
    public ItemSelectListener cutListener = null;

    public int rangeStartMs = 0;
    /**
     * -1 means no end chosen yet; onPrepared sets it to the duration, and onCutFinished treats -1
     * as the full length.
     */
    public int rangeEndMs = -1;
    public boolean playing = false;

    public List musicList = new ArrayList<>();
    public final ArrayList selectedList = new ArrayList<>();
    public final AtomicBoolean loadError = new AtomicBoolean(false);

    /**
     * Kept so onResume can run onCutFinished again while cutState is 2.
     */
    public int lastReturnCode = -1;

    public MusicPickerFragment() {
        registerForActivityResult(new PickFileContract(), new PickFileCallback(this));
    }

    /**
     * Tolerates views that are still null before onViewCreated has found them.
     */
    public static void setTextSafely(TextView tv, String txt) {
        if (tv != null) tv.setText(txt);
    }

    @Override
    public final void goBack() {
        if (cutState.get() != 1) {
            hideFragmentFocus();
            removeActivityFragment(R.id.frame_layout);
        }
    }

    /**
     * Shows 0 as start and the full duration as end, length and duration, whatever range is
     * currently set.
     */
    public final void showRangeTimes(AudioItem music) {
        setTextSafely(tvRangeStart, VideoCacheHelper.formatMinutesSeconds(0));
        setTextSafely(tvRangeEnd, VideoCacheHelper.formatMinutesSeconds(music.durationMs));
        setTextSafely(tvRangeLength, VideoCacheHelper.formatMinutesSeconds(music.durationMs));
        setTextSafely(tvMusicDuration, VideoCacheHelper.formatMinutesSeconds(music.durationMs));
    }

    /**
     * Picks the cover source by case: a selected item loads its contentUri, a locked item an icon
     * chosen by its MIME type, and any other item the media store album art for its id. Exceptions
     * thrown while starting a load are only logged.
     */
    public final void loadCover(AudioItem music) {
        try {
            if (music.isSelected) {
                Glide.with(this)
                        .load(music.contentUri)
                        .apply(coverOptions)
                        .into(ivMusicThumb);
                return;
            }

            if (music.isLocked) {
                Glide.with(this)
                        .load(CoverUtils.fromMimeType(music.mimeType))
                        .apply(coverOptions)
                        .into(ivMusicThumb);
                return;
            }

            long albumId = music.dateAdded;
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            // The id is appended to the album art base URI. The same id keys the ObjectKey
            // signature, so cached images are kept apart per id.
            Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);

            RequestBuilder<Drawable> requestBuilder = Glide.with(this).as(Drawable.class);
            requestBuilder = requestBuilder.load(albumArtUri);
            (requestBuilder
                    .apply(coverOptions)
                    .signature(new ObjectKey(albumId)))
                    .into(ivMusicThumb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startCutTask() {
        String inputPath = currentMusic.path;
        File file = new File(currentMusic.path);

        // An unreadable source is first copied into the temp folder
        if (!file.canRead()) {
            File tempDir = FileUtils.getSubDirectory(attachedHost, "temp");
            File tempFile = new File(tempDir + File.separator + "new_cpy_audio");
            try (InputStream inputStream = attachedHost.getContentResolver().openInputStream(Uri.fromFile(file));
                 FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                // available() sizes the buffer, with a floor of 1 so the read loop still moves
                // forward when it reports 0, one byte per read.
                int length = inputStream.available();
                Log.d("pppp", "available size: " + length);
                byte[] buf = new byte[Math.max(length, 1)];
                byte[] spareBuf = new byte[length];
                int len;

                while ((len = inputStream.read(buf, 0, buf.length)) != -1)
                    fileOutputStream.write(buf, 0, len);
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                tempFile.delete();
            }

            inputPath = tempFile.getAbsolutePath();
        }

        // Parent folders are created, a .nomedia file keeps the media scanner from indexing the
        // folder, and any old output is removed so the task writes a new file. Errors in this step
        // are logged and the cut still starts.
        String outputPath = FileUtils.getOutputFile(attachedHost);

        try {
            File outputFile = new File(outputPath);
            File outputFileDir = outputFile.getParentFile();
            if (!outputFileDir.exists()) {
                outputFileDir.mkdirs();
            }
            File nomediaFile = new File(outputFileDir, ".nomedia");
            if (!nomediaFile.exists()) {
                nomediaFile.createNewFile();
            }
            if (outputFile.exists()) {
                IoUtils.deleteRecursively(outputFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file1 = new File(outputPath);
        if (file1.exists()) file1.delete();

        // The range passed is the current rangeStartMs and rangeEndMs in milliseconds; rangeEndMs
        // is still -1 if the player never reported prepared.
        cutTask = new FFmpegTask(inputPath, outputPath, rangeStartMs, rangeEndMs, 1.0F, 1.0F);
        // With this fragment as listener, the result code comes back through onSuccess.
        getHolder().execute(cutTask, this);
    }

    /**
     * Only visible MusicListFragment children are touched: the keyboard is hidden for the focused
     * view inside the search field, then that field loses focus.
     */
    public final void hideFragmentFocus() {
        for (Fragment fragment : (List<Fragment>) getChildFragmentManager().getFragments()) {
            if (fragment instanceof MusicListFragment && fragment.isVisible()) {
                final MusicListFragment musicListFragment = (MusicListFragment) fragment;
                VideoCacheHelper.hideKeyboard(musicListFragment.attachedHost, musicListFragment.searchView.findFocus());
                musicListFragment.searchView.clearFocus();
            }
        }
    }

    /**
     * Returns null when the uri or activity is null, the resolved path is empty, or the file is
     * missing. The title is the file name without its last extension: "a.b.mp3" gives "a.b",
     * "song" stays "song". The duration comes from the file's metadata and stays 0 when it can't
     * be read or parsed, since any exception there is caught.
     */
    public final AudioItem getMusicFromUri(Uri data) {
        AudioItem music = null;
        if (data != null && getActivity() != null) {
            String path = FileUtils.getPathFromUri(getActivity(), data);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                FileUtils.newBuilder("file exist = ").append(file.exists()).append(", file path = ").append(file.getAbsolutePath());
                if (file.exists()) {
                    String title = new File(file.getName()).getName();
                    int pos = title.lastIndexOf('.');
                    if (pos != -1) title = title.substring(0, pos);
                    music = new AudioItem(title, file.getAbsolutePath(), false);
                    long duration = 0;
                    try {
                        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                        try {
                            metaRetriever.setDataSource(file.getAbsolutePath());
                            duration = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } finally {
                            // Released in finally so the retriever is freed even when reading the
                            // duration throws.
                            metaRetriever.release();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    music.durationMs = duration;
                }
            }
        }
        return music;
    }

    public final void onCutFinished(Integer resultCode) {
        // The state drops to 0 first and becomes 2 only on success, so a failure or cancel leaves
        // the cut idle.
        cutState.set(0);
        lastReturnCode = resultCode;
        setGone(splittingView);

        if (resultCode == 0) {
            cutState.set(2);
            Log.i("mobile-ffmpeg", "Command execution completed successfully.");
            final String outputPath = FileUtils.getOutputFile(attachedHost);

            if (!FileUtils.isBlank(outputPath)) {
                final File outputFile = new File(outputPath);
                // An empty output counts as a failure: the state goes back to 0 and an error toast
                // is shown.
                if (outputFile.length() == 0L) {
                    cutState.set(0);
                    ToastHelper.cancel();
                    ToastHelper.show(attachedHost, R.string.error_occurred);
                    return;
                } else {
                    final AudioItem data = currentMusic.copy();
                    data.path = outputPath;
                    // The new duration is the chosen span: start 10000 and end 40000 give 30000;
                    // with end -1 it is the source duration minus the start.
                    data.durationMs = (rangeEndMs == -1 ? data.durationMs : rangeEndMs) - rangeStartMs;

                    if (cutListener != null) cutListener.onItemSelected(data);

                    // cutState stays 2 after this, so a later onResume calls this method again
                    // with lastReturnCode.
                    removeActivityFragment(R.id.frame_layout);
                }
            }

            AnalyticsLogger.logEvent("action_cut_music_success");
        } else if (resultCode == 255) {
            Log.i("mobile-ffmpeg", "Command execution cancelled by user :(");
            ToastHelper.cancel();
            ToastHelper.show(attachedHost, R.string.canceled_by_user);
            AnalyticsLogger.logEvent("action_cut_music_cancel");
        } else {
            Log.i("mobile-ffmpeg", String.format("FFmpeg command execution failed with returnCode=%d.", resultCode));
            ToastHelper.cancel();
            ToastHelper.show(attachedHost, R.string.something_went_wrong_try_again);
            AnalyticsLogger.logEvent("action_cut_music_error");
        }
    }

    /**
     * For the child list fragment whose tabIndex matches position, each selected key already in
     * the repository's selectListeners is rebound to that fragment's callback, the list is
     * filtered again by the current search text, the clear button shows only when nothing is
     * selected, and the hint is hidden.
     */
    public final void refreshSelectedCount(int position) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof MusicListFragment) {
                MusicListFragment musicListFragment = (MusicListFragment) fragment;
                if (musicListFragment.tabIndex == position) {
                    ArrayList<String> listKeySelected = musicListFragment.getSelectedKeys();
                    MusicRepository repository = MusicRepository.getInstance();
                    ResultCallback callback = musicListFragment.callback;
                    for (String key : listKeySelected) {
                        if (repository.selectListeners.containsKey(key)) {
                            repository.selectListeners.put(key, callback);
                        }
                    }
                    musicListFragment.filter(String.valueOf(musicListFragment.searchView.getText()));
                    musicListFragment.clearButton.setVisibility(musicListFragment.selectedItems.size() != 0 ? View.GONE : View.VISIBLE);
                    musicListFragment.hintView.setVisibility(View.GONE);
                }
            }
        }

        // A refresh of tab 1 allows a later onViewCreated to request another library load.
        if (position == 1) loadRequested.set(false);

        if (position == 0) {
            int quantity = selectedList.size();
            Bundle bundle = new Bundle();
            bundle.putString("quantity", String.valueOf(quantity));
        } else if (position == 1) {
            int quantity = musicList.size();
            Bundle bundle = new Bundle();
            bundle.putString("quantity", String.valueOf(quantity));
        }
    }

    /**
     * The updater is removed before pausing so no progress tick runs against a paused player; a
     * selected play icon stands for the paused state.
     */
    public final void pausePlayback() {
        handler.removeCallbacks(progressUpdater);
        playing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlayPause.setSelected(true);
        }
    }

    public final void resumePlayback() {
        handler.postDelayed(progressUpdater, 100);
        playing = true;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Playback always restarts at rangeStartMs, not where it was paused.
            mediaPlayer.seekTo(rangeStartMs);
            mediaPlayer.start();
            ivPlayPause.setSelected(false);
        }
    }

    /**
     * The range is reset to 0 and -1 before the new source is prepared, so a range from the
     * previous track never carries over. A prepare failure is only logged, and the rest of the UI
     * is still filled in.
     */
    public final void playMusic(AudioItem music) {
        try {
            pausePlayback();

            rangeStartMs = 0;
            rangeEndMs = -1;

            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(music.path);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }

            setVisible(rangeSelectView);

            showRangeTimes(music);

            if (music.isLocked) {
                // Locked items show a title built from the album name and the title.
                setTextSafely(tvMusicTitle, FileUtils.formatTitle(attachedHost, music.albumName, music.title));
            } else {
                setTextSafely(tvMusicTitle, music.title);
            }

            tvMusicTitle.setSelected(true);

            loadCover(music);

            // The seek bar takes the stored duration only when it is positive; onPrepared replaces
            // it once the player reports the real length.
            final int durationMs = (int) music.durationMs;
            if (rangeSeekBar != null && durationMs > 0) {
                rangeSeekBar.setRangeValues(0, durationMs, rangeSeekBar.scale);
                rangeSeekBar.setRange(0, durationMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectMusic(AudioItem music) {
        hideFragmentFocus();
        synchronized (stateLock) {
            if (music.isLocked) {
                // A locked item's path is rebuilt as a file named by artistName inside the
                // online_music folder before the existence check.
                music.path = new File(FileUtils.getSubDirectory(attachedHost, "online_music").getAbsolutePath(), music.artistName).getAbsolutePath();
            }

            final File file = new File(music.path);

            // Only an existing file becomes currentMusic and is played; otherwise a toast is shown
            // and currentMusic keeps its old value.
            if (file.exists()) {
                loadError.set(false);
                currentMusic = music;
                playMusic(music);
            } else {
                ToastHelper.cancel();
                ToastHelper.show(attachedHost, R.string.music_file_not_found);
            }
        }
    }

    /* ---------- TaskListener ---------- */

    @Override
    public final void onSuccess(Object result) {
        // The task result must be an Integer return code; any other type throws ClassCastException
        // here.
        onCutFinished((Integer) result);
    }

    @Override
    public final void onFailure(Exception e) {
    }

    /* ---------- MediaPlayer.OnCompletionListener ---------- */

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The periodic updater is stopped, and a ProgressRunnable built with argument 0 is posted
        // once after 100 ms.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(new ProgressRunnable(this, 0), 100);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler() binds to the looper of the calling thread, here the main thread; pause, resume
        // and completion all post to it.
        handler = new Handler();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_music_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        BroadcastHelper.getInstance(attachedHost).unregisterReceiver(musicFileReceiver);
        // The player is released and set to null so the null checks in pause and resume skip it
        // afterwards.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /* ---------- MediaPlayer.OnErrorListener ---------- */

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        loadError.set(true);
        ToastHelper.cancel();
        ToastHelper.show(attachedHost, R.string.error_file);
        // Returning false makes MediaPlayer call the completion listener next, so onCompletion
        // also runs after an error.
        return false;
    }

    @Override
    public final void onPause() {
        // Playback is paused only while cutState is 0; exceptions from the player are only logged.
        if (cutState.get() == 0) {
            try {
                pausePlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        final int duration = mp.getDuration();
        // getDuration returns an int, so the second check only catches Integer.MAX_VALUE. Both
        // cases mark loadError and hide the range selector.
        if (duration == 0) {
            loadError.set(true);
            setGone(rangeSelectView);
            ToastHelper.cancel();
            ToastHelper.show(attachedHost, R.string.error_file);
        } else if (duration >= Integer.MAX_VALUE) {
            loadError.set(true);
            setGone(rangeSelectView);
            ToastHelper.cancel();
            ToastHelper.show(attachedHost, R.string.duration_music_too_long);
        } else {
            // A usable duration resets the range to the whole track, e.g. 185000 ms gives 0 to
            // 185000, and the stored duration and seek bar are updated only if they differ.
            rangeStartMs = 0;
            rangeEndMs = duration;

            if (duration != currentMusic.durationMs) {
                currentMusic.durationMs = duration;

                if (rangeSeekBar != null && duration > 0) {
                    rangeSeekBar.setRangeValues(0, duration, rangeSeekBar.scale);
                    rangeSeekBar.setRange(0, duration);
                }
            }

            showRangeTimes(currentMusic);

            resumePlayback();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A cut that finished while the fragment was in the background is handled here with the
        // saved return code.
        if (cutState.get() == 2) onCutFinished(lastReturnCode);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new player is created for each view, with this fragment as error, prepared and
        // completion listener.
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);

        tvRangeStart = view.findViewById(R.id.tv_range_start);
        tvRangeEnd = view.findViewById(R.id.tv_range_end);
        tvRangeLength = view.findViewById(R.id.tv_range_length);
        rangeSeekBar = view.findViewById(R.id.range_seek_bar);

        tvMusicTitle = view.findViewById(R.id.tv_music_title);
        tvMusicDuration = view.findViewById(R.id.tv_music_duration);
        ivMusicThumb = view.findViewById(R.id.iv_music_thumb);
        ivPlayPause = view.findViewById(R.id.iv_music_play_pause);

        rangeSelectView = view.findViewById(R.id.view_range_select_music);
        loadingView = view.findViewById(R.id.loading_view);
        splittingView = view.findViewById(R.id.view_splitting_music);

        final TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        final ViewPager viewPager = view.findViewById(R.id.view_pager);
        ProjectPagerAdapter adapter = new ProjectPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 gets the library icon, tab 1 the device icon, and any further tab no icon
        // (resource 0).
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(adapter.owner.attachedHost).inflate(R.layout.tab_music, null);
                ((TextView) tabView.findViewById(R.id.tv_name)).setText(adapter.getPageTitle(i));
                ((ImageView) tabView.findViewById(R.id.iv_icon)).setImageResource(i == 0
                        ? R.drawable.ic_library_music_selector
                        : i != 1 ? 0 : R.drawable.ic_device_music_selector);
                tab.setCustomView(tabView);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        ivPlayPause.setSelected(!playing);

        view.findViewById(R.id.btn_add_from_file_manager).setOnClickListener(new ClickListener(this, 2));
        view.findViewById(R.id.btn_back).setOnClickListener(new ClickListener(this, 0));
        view.findViewById(R.id.btn_use).setOnClickListener(new ClickListener(this, 1));
        view.findViewById(R.id.view_play_pause).setOnClickListener(new ClickListener(this, 3));
        rangeSeekBar.rangeChangedListener = new RangeChangeListener(6, this);

        // musicList refers to the library's shared list, not a copy.
        musicList = (List) MusicLibrary.getInstance().musicList;

        BroadcastHelper.getInstance(attachedHost).registerReceiver(musicFileReceiver, new IntentFilter("NOTIFICATION_LOAD_MUSIC_COMPLETE"));

        // If the library is not loading, an empty list starts one load, guarded by loadRequested;
        // a filled list, or a load already requested, refreshes tab 1 at once. While the library
        // is loading nothing is started here.
        if (!((AtomicBoolean) MusicLibrary.getInstance().loading).get()) {
            if (musicList.size() == 0 && loadRequested.compareAndSet(false, true)) {
                MusicLibrary.getInstance().startLoad(attachedHost.getApplicationContext());
            } else {
                refreshSelectedCount(1);
            }
        }

        getHolder().execute(new BackgroundTask(MyApplication2.application), new ResultListener(this, new AtomicInteger(0)));

        AnalyticsLogger.logEvent("screen_select_music");
    }
}

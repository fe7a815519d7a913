/*
 * Lets the user step through a song list, play the span chosen on a range seek bar, and cut that
 * span to an mp3 with ffmpeg. Playback runs through playSong on one shared MediaPlayer, with
 * isPlaying and resumeOnPlay deciding whether a tap starts, resumes, pauses or reloads. cutAudio
 * writes the cut to a temp file, and runFfmpeg then moves it to audio.mp3 in the audio dir, hands
 * the song to MyApplication and finishes with an OK result. A failed stream copy is retried once
 * with re-encoding. The waveform scroll and both marker views are laid out by
 * updateWaveformAndMarkers from the shared offset and position fields.
 */
package com.jalvomex.photomusic.activity;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.view.MarkerView;
import com.jalvomex.photomusic.view.RangeSeekBar;
import com.jalvomex.photomusic.view.WaveformView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.RangeChangeListener;
import unnamed.SearchQueryListener;
import unnamed.PlaybackTask;
import unnamed.PrefHelper;
import unnamed.BannerAdHelper;
import unnamed.UiTask;
import unnamed.MarkerListener;
import unnamed.ActionRunnable;
import unnamed.SongItem;
import unnamed.MarkerTextWatcher;
import unnamed.SeekPreparedListener;
import unnamed.StartPreparedListener;
import unnamed.MediaHelper;
import unnamed.PlayClickListener;
import unnamed.FastForwardClickListener;
import unnamed.BaseActivity;
import unnamed.ViewTask;
import unnamed.SongLoadTask;
import unnamed.PathUtils;
import unnamed.ActionClickListener;
import unnamed.FileUtils;
import unnamed.WaveformListener;
import unnamed.SongLoader;
import unnamed.DelayedTask;

/**
 * The activity is its own listener for waveform, marker, click and search query callbacks, so
 * those views report straight back into the fields below.
 */
public class SongActEdit extends BaseActivity implements WaveformListener, MarkerListener, View.OnClickListener, SearchQueryListener {
    public static final int STATE_IDLE = 0;
    public SongLoader songLoader;
    public ProgressDialog progressDialog;
    /**
     * Length of the last requested cut in whole seconds; cutAudio refuses to run ffmpeg when it is
     * zero or less.
     */
    public int cutDurationSeconds;
    public FrameLayout adContainer;
    /**
     * Absolute path of the temp output that cutAudio sets before each ffmpeg run and runFfmpeg
     * renames on success.
     */
    public String tempFilePath = null;

    public FastForwardClickListener ffwdListener = new FastForwardClickListener(this);

    public PlayClickListener playListener = new PlayClickListener(this);

    public ActionClickListener rewListener = new ActionClickListener(this, 1);
    /**
     * True while the shared mediaPlayer is meant to be sounding; playSong reads it to choose
     * between starting and pausing.
     */
    public boolean isPlaying = false;
    /**
     * Created lazily by playSong and set back to null by stopPlayback or a failed load, so null
     * means no player is prepared.
     */
    public MediaPlayer mediaPlayer = null;
    public ActionRunnable resetRunnable = new ActionRunnable(this, 3);
    public Toolbar toolbar;


    public Handler uiHandler;
    public boolean isMarkerDragging;


    public int targetOffset;
    public int scrollOffset;

    public int scrollStep;
    public int touchOffset;
    public int frameCounter;
    /**
     * While true, setTargetOffset ignores new targets and updateWaveformAndMarkers skips its
     * scroll easing.
     */
    public boolean userScrolling;
    public float zoomScale;
    public long lastFrameTime;
    /**
     * Fling speed that updateWaveformAndMarkers turns into per-frame scroll steps and decays
     * toward zero.
     */
    public int scrollVelocity;
    public RangeSeekBar rangeSeekBar;

    public WaveformView waveformView;
    public int markerBottomMargin;
    public int markerWidth;
    public ArrayList songList;
    public ImageView playIcon;
    public int currentSongIndex;
    public TextView songNameText;
    public RecyclerView songListView;
    public SongItem currentSong;

    public MarkerTextWatcher textWatcher = new MarkerTextWatcher(this);
    public String currentPath = "record";
    public ImageButton playButton;

    /**
     * Selection bounds handed to the WaveformView; markers are placed relative to them minus
     * scrollOffset.
     */
    public int startPosition;
    public int endPosition;

    /**
     * Upper bound for scroll offsets; setTargetOffset and the fling clamp keep offset plus half a
     * marker width within it.
     */
    public int maxOffset;
    public int lastStartPos;
    public int lastEndPos;


    public int startMarkerTopMargin;
    public TextView startTimeText;
    public TextView endTimeText;
    public int startMarkerOffset;
    public int endMarkerOffset;


    public MarkerView startMarker;
    public MarkerView endMarker;


    /**
     * Track whether each marker is visible, so hiding by alpha happens once and the re-show task
     * is posted only on the way back into view.
     */
    public boolean startMarkerReady;
    public boolean endMarkerReady;
    /**
     * Set after the first failed ffmpeg run so that cutAudio builds the re-encoding command;
     * cleared after success or after the second failure.
     */
    public boolean retryWithReencode = false;

    public final void resetPlayButton() {
        this.playButton.setImageResource(R.drawable.play);
        this.playButton.setContentDescription(getResources().getText(R.string.st_play));
    }

    /**
     * ffmpeg runs on its own thread, so the progress dialog shows meanwhile; the exit code is
     * handled on the main thread once the run ends, so everything below sees the finished output
     * file.
     */
    public final void runFfmpeg(String[] command) {
        // executeAsync returns before ffmpeg finishes, and the callback hops to the UI thread
        // because it dismisses the dialog and touches the activity.
        FFmpeg.executeAsync(command, (executionId, rc) -> runOnUiThread(() -> {
            try {

                if (rc == RETURN_CODE_SUCCESS) {


                    // Any older audio.mp3 is removed first so that renameTo can take its name.
                    File audioFile = new File(PathUtils.getAudioDir(this), "audio.mp3");
                    if (audioFile.exists()) {
                        audioFile.delete();
                    }


                    File tempFile = new File(tempFilePath);
                    if (tempFile.getParentFile().exists() && tempFile.exists()) {
                        tempFile.renameTo(audioFile);
                    }

                    // The current song now points at the cut file, so the object passed to
                    // MyApplication below describes the trimmed audio.
                    this.currentSong.path = audioFile.getAbsolutePath();

                    String newPath = audioFile.getAbsolutePath();

                    // the duration is read here but not used
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(newPath);
                        Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception ignore) {
                        }
                    }

                    MyApplication.instance.setCallback(this.currentSong);

                    progressDialog.dismiss();

                    // -1 is Activity.RESULT_OK, telling the caller a cut was produced before the
                    // activity closes.
                    setResult(-1);

                    finish();
                    retryWithReencode = false;

                } else if (!retryWithReencode) {
                    retryWithReencode = true;
                    progressDialog.dismiss();
                    cutAudio(); // thử lại, mã hóa lại thay vì copy
                } else {
                    Log.d("devlog", "fuczzzzzzzzzzzzzzzzz");
                    // Second failure: the stored MUSIC preference is reset to 0 and the flag is
                    // cleared, so a later tap starts again with a stream copy.
                    PrefHelper.getInstance(this).putInt("MUSIC", 0);
                    progressDialog.dismiss();
                    Toast.makeText(SongActEdit.this, SongActEdit.this.getString(2131689528), Toast.LENGTH_SHORT).show();
                    retryWithReencode = false;
                }

            } catch (Exception e) {
            }
        }));
    }



    /**
     * Reads the selected range in milliseconds, converts it to a start second and a whole-second
     * length, and starts ffmpeg writing to a fresh temp file.
     */
    public final void cutAudio() {


        final File tempFile = new File(PathUtils.getAudioDir(this), "temp" + "1" + ".mp3");

        // A leftover temp file from an earlier run is deleted so the ffmpeg output does not
        // collide with it.
        if (tempFile.exists()) {
            FileUtils.deleteFile(tempFile);
        }

        tempFilePath = tempFile.getAbsolutePath();

        int startMs = (Integer) rangeSeekBar.getSelectedMinValue();
        int endMs = (Integer) rangeSeekBar.getSelectedMaxValue();

        // Both values are truncated, not rounded. For a selection of 12500 to 47800 ms, startTimeS
        // is 12 and the length is 35300 / 1000 = 35.3, stored as 35, so the cut covers seconds 12
        // to 47.
        int startTimeS = (startMs / 1000);

        float duration = (endMs - startMs);

        duration = duration / 1000;
        cutDurationSeconds = (int) duration;

        String currentSongPath = ((SongItem) this.songList.get(this.currentSongIndex)).path;



        // A selection shorter than one second gives 0 here and only shows a failure toast.
        if (cutDurationSeconds > 0) {

            String[] command1 = null;
            // Non-mp3 sources, and any retry, get the plain command; ffmpeg then picks the output
            // encoding from the .mp3 name, so the audio is re-encoded.
            if (!currentSongPath.toLowerCase().contains(".mp3") || retryWithReencode) {
               command1 = new String[]{"-i", currentSongPath, "-ss", null, null, null, null};

                command1[3] = startTimeS + "";
                command1[4] = "-t";
                command1[5] = String.valueOf(cutDurationSeconds);
                command1[6] = tempFilePath;
            } else {
                // For mp3 sources the first try copies the audio stream unchanged: -map 0:a keeps
                // only audio and -c copy skips re-encoding.
                command1 = new String[]{"-i", currentSongPath, "-ss", "" + startTimeS, "-t", String.valueOf(cutDurationSeconds), "-map", "0:a", "-c", "copy", tempFilePath};
            }



            // The dialog cannot be cancelled, so the user waits until runFfmpeg dismisses it on
            // every outcome it handles.
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(0);
            progressDialog.setTitle(" ");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            runFfmpeg(command1);
        } else {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onBackPressed() {
        // 0 is Activity.RESULT_CANCELED, so leaving by back tells the caller no cut was made.
        setResult(0);
        super.onBackPressed();
    }

    /**
     * Requires a non-null mediaPlayer; every caller checks first. The player is released and
     * nulled, so the next play builds a new one.
     */
    public final void stopPlayback() {
        isPlaying = false;
        playIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Shows song index, clamped to the last entry, then either reloads it (reset) or toggles play
     * and pause on the selected range.
     */
    public final void playSong(int index, boolean reset) {
        this.currentSongIndex = index;
        if (index > this.songList.size() - 1) {
            this.currentSongIndex = this.songList.size() - 1;
        }
        SongItem song = (SongItem) this.songList.get(this.currentSongIndex);
        this.currentSong = song;
        this.currentPath = song.path;
        this.songNameText.setText(song.name);
        // A reset widens the range bar to the whole song (0 to its duration) and drops any old
        // player, so a previous song's position or state is not carried over.
        if (reset) {
            this.resumeOnPlay = false;
            this.rangeSeekBar.setRangeValues(0, Integer.parseInt(String.valueOf(this.currentSong.duration)));
            this.rangeSeekBar.setSelectedMinValue(0);
            this.rangeSeekBar.setSelectedMaxValue(Integer.parseInt(String.valueOf(this.currentSong.duration)));
            this.rangeSeekBar.changeListener = new RangeChangeListener(this, this);
            if (this.mediaPlayer != null) {
                stopPlayback();
            }
        }

        // Without a reset the tap toggles playback: a missing player is built and prepared, a
        // paused one restarts from the range start, and a playing one is paused.
        if (!reset) {

            if (!isPlaying) {

                if (this.mediaPlayer == null) {

                    int min = Integer.parseInt("" + rangeSeekBar.getSelectedMinValue());

                    int max = Integer.parseInt("" + rangeSeekBar.getSelectedMaxValue());

                    // The check uses whole seconds. 1500 to 2400 ms gives 2 - 1 = 1 and plays,
                    // while 1200 to 1900 ms gives 1 - 1 = 0 and only shows the toast.
                    int timeS = min / 1000, time2S = max / 1000;
                    float duration = time2S - timeS;

                    if (duration > 0) {

                        try {
                            playIcon.setImageResource(R.drawable.pause_normal);
                            MediaPlayer mpT = new MediaPlayer();
                            mediaPlayer = mpT;
                            mpT.setDataSource(this.currentSong.path);
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new SeekPreparedListener(this));
                            // Playback always begins at the selected minimum in milliseconds, not
                            // at the file start.
                            mediaPlayer.seekTo((Integer) rangeSeekBar.getSelectedMinValue());
                            isPlaying = true;
                        } catch (IOException e) {
                            // A song that can't be opened leaves no player behind, so the next
                            // tap tries again instead of pausing an unprepared one.
                            mediaPlayer.release();
                            mediaPlayer = null;
                            playIcon.setImageResource(R.drawable.play_normal);
                        }
                    } else {
                        Toast.makeText(this, "max > min, can't play", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    isPlaying = true;
                    playIcon.setImageResource(R.drawable.pause_normal);
                    mediaPlayer.start();
                    // A resumed player also jumps back to the range start instead of continuing
                    // where it paused.
                    mediaPlayer.seekTo((Integer) rangeSeekBar.getSelectedMinValue());
                }

            } else {
                isPlaying = false;
                playIcon.clearAnimation();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.setImageResource(R.drawable.play_normal);
                }
            }
        } else {
            // The reset path always builds a fresh player for the newly shown song and marks it as
            // playing.
            try {
               mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this.currentSong.path);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new StartPreparedListener(this));
                playIcon.setImageResource(R.drawable.pause_normal);
                isPlaying = true;
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        // onCreate already creates the handler; the null check keeps this call working even if it
        // was never set.
        if (uiHandler == null) {
            uiHandler = new Handler();
        }
        uiHandler.postDelayed(new PlaybackTask(this, this, 4), 1000);

    }




    /**
     * Ends a marker drag and aims the scroll so the released marker's position sits half a marker
     * width from the left edge, then posts a follow-up task after 100 ms.
     */
    public final void scheduleMarkerScroll(MarkerView endMarkerView) {
        isMarkerDragging = false;
        if (endMarkerView == startMarker) {
            setTargetOffset(startPosition - (markerWidth / 2));
        } else {
            setTargetOffset(endPosition - (markerWidth / 2));
        }
        uiHandler.postDelayed(new DelayedTask(this, 1), 100);
    }



    public final void centerOnEndMarker() {
        int targetPosition = this.endPosition - (this.markerWidth / 2);
        setTargetOffset(targetPosition);
        updateWaveformAndMarkers();
    }

    /**
     * Clamps into range: with maxOffset 1000 and markerWidth 60, a request of 990 becomes 970 and
     * -20 becomes 0. The lower clamp runs last, so the result is never negative even when
     * maxOffset is under half a marker width.
     */
    public final void setTargetOffset(int offset) {
        if (!this.userScrolling) {

            targetOffset = offset;

            if ((markerWidth / 2) + targetOffset > maxOffset) {
                targetOffset = (maxOffset - (markerWidth / 2));
            }
            if (targetOffset < 0) {
                targetOffset = 0;
            }

        }
    }

    public final void centerOnStartMarker() {

        setTargetOffset(startPosition - (markerWidth / 2));
        updateWaveformAndMarkers();
    }

    /**
     * Unlike setTargetOffset, this clamps the raw offset to 0..maxOffset without allowing for the
     * marker width.
     */
    public final int clampOffset(int offset) {
        if (offset < 0) {
            return 0;
        }
        if (offset > maxOffset) {
            return maxOffset;
        }
        return offset;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {

            // At the last song the index stays put, so next reloads the same song from a reset
            // state; previous behaves the same way at index 0.
            case R.id.iv_next:
                if (hasSongs()) {
                    if (this.currentSongIndex < this.songList.size() - 1) {
                        this.currentSongIndex++;
                    }
                    playSong(this.currentSongIndex, true);
                }
                return;
            case R.id.iv_play:
                if (hasSongs()) {

                    // resumeOnPlay is set only by onPause, and a reset clears it, so a tap after
                    // the activity is paused reloads the song instead of toggling.
                    if (resumeOnPlay) {
                        playSong(this.currentSongIndex, true);
                    } else {
                        playSong(this.currentSongIndex, false);
                    }
                    return;
                }
                return;


            case R.id.tv_add_music:
                if (hasSongs()) {
                    // Paths containing .flac are turned away with a toast before any cut; with no
                    // songs loaded the button just closes the screen.
                    if (!((SongItem) songList.get(currentSongIndex)).path.contains(".flac")) {
                        cutAudio();
                    } else {
                        Toast.makeText(getApplicationContext(), "not_support_this_file", Toast.LENGTH_LONG).show();
                    }
                } else {
                    finish();
                }
                return;

            case R.id.iv_previous:
                if (hasSongs()) {
                    int i = this.currentSongIndex;
                    if (i > 0) {
                        this.currentSongIndex = i - 1;
                    }
                    playSong(this.currentSongIndex, true);
                }
                return;


            default:
                return;

        }
    }

    public final boolean hasSongs() {
        return this.songList != null && this.songList.size() > 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isMarkerDragging = false;
        this.uiHandler = new Handler();

        setContentView(R.layout.act_mus_add);
        this.adContainer = findViewById(R.id.fl_banner_ad);
        BannerAdHelper adHelper = new BannerAdHelper(this, this.adContainer);
        String adId = getString(R.string.admob_banner_id);
        adHelper.adView.setAdUnitId(adId);
        adHelper.loadBanner();


        this.songListView = (RecyclerView) findViewById(R.id.rvMusicList);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final float density = metrics.density;
        // Fixed dp sizes become pixels by the display density. At density 2.0 the marker offsets
        // are 92 and 96 px and both vertical margins are 20 px.
        this.startMarkerOffset = (int) (46.0f * density);
        this.endMarkerOffset = (int) (48.0f * density);
        this.startMarkerTopMargin = (int) (density * 10.0f);
        this.markerBottomMargin = this.startMarkerTopMargin;


        this.startTimeText = findViewById(R.id.starttext);

        this.startTimeText.addTextChangedListener(textWatcher);

        this.endTimeText = findViewById(R.id.endtext);

        this.endTimeText.addTextChangedListener(textWatcher);


        this.playButton = (ImageButton) findViewById(R.id.play);
        this.playButton.setOnClickListener(this.playListener);


        ((TextView) findViewById(R.id.tv_add_music)).setOnClickListener(this);

        this.rangeSeekBar = (RangeSeekBar) findViewById(R.id.rangeSeekbar);


        // MediaHelper is a shared singleton built once from the application context, so later
        // activities reuse the same instance.
        Context applicationContext = getApplicationContext();
        if (MediaHelper.instance == null) {
            MediaHelper.instance = new MediaHelper(applicationContext);
        }

        this.playIcon = findViewById(R.id.iv_play);
        this.playIcon.setOnClickListener(this);


        this.songNameText = (TextView) findViewById(R.id.tv_name_song);
        this.songNameText.setSelected(true);

        ((ImageView) findViewById(R.id.iv_next)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_previous)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.rew)).setOnClickListener(this.rewListener);
        ((ImageButton) findViewById(R.id.ffwd)).setOnClickListener(this.ffwdListener);
        resetPlayButton();

        this.waveformView = (WaveformView) findViewById(R.id.waveform);
        this.waveformView.listener = this;
        this.maxOffset = 0;
        this.lastEndPos = -1;
        this.lastStartPos = -1;
        this.startMarker = (MarkerView) findViewById(R.id.startmarker);
        this.startMarker.listener = this;
        this.startMarker.setAlpha(255);
        this.startMarker.setFocusable(true);
        this.startMarker.setFocusableInTouchMode(true);
        this.startMarkerReady = true;
        this.endMarker = (MarkerView) findViewById(R.id.endmarker);
        this.endMarker.listener = this;
        this.endMarker.setAlpha(255);
        this.endMarker.setFocusable(true);
        this.endMarker.setFocusableInTouchMode(true);
        this.endMarkerReady = true;

        // The first layout pass runs before any song is loaded, with the selection and offsets
        // still at their defaults.
        updateWaveformAndMarkers();
        setSupportActionBar(this.toolbar);
        new SongLoadTask(this).execute(new Void[0]);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textTitle = (TextView) this.toolbar.findViewById(R.id.toolbar_title);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // resetRunnable runs 100 ms after creation, on the same handler that later drives playback
        // and marker tasks.
        this.uiHandler.postDelayed(this.resetRunnable, 100);

        MyApplication.columnCount = 6;

    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 62 is consumed and handed to onSpaceKey with the start position; every other
        // key goes to the default handling.
        switch (keyCode) {
            case 62:
                onSpaceKey(this.startPosition);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final synchronized void onSpaceKey(int selectionStart) {
    }

    /**
     * One animation frame: advances scrollOffset by fling or by easing toward targetOffset, pushes
     * the selection and offset into the waveform, then moves both markers.
     */
    public final synchronized void updateWaveformAndMarkers() {
        WaveformView wave;
        if (!this.userScrolling) {
            if (this.scrollVelocity != 0) {
                // The fling moves by a thirtieth of the velocity, then the velocity decays by 80
                // per frame. From 400 the step is 13 and the velocity drops to 320; once it is
                // within ±80 it becomes 0, after that frame's step.
                int step = this.scrollVelocity / 30;
                if (scrollVelocity > 80) {
                    this.scrollVelocity -= 80;
                } else {
                    if (scrollVelocity < -80) {
                        this.scrollVelocity += 80;
                    } else {
                        this.scrollVelocity = 0;
                    }
                }
                this.scrollOffset += step;
                // Reaching either edge stops the fling at once, and the target follows the scroll,
                // so easing does not pull the view back afterwards.
                if ((markerWidth / 2) + scrollOffset > maxOffset) {
                    this.scrollOffset = (maxOffset - (this.markerWidth / 2));
                    this.scrollVelocity = 0;
                }
                if (this.scrollOffset < 0) {
                    this.scrollOffset = 0;
                    this.scrollVelocity = 0;
                }
                this.targetOffset = this.scrollOffset;
            } else {
                // Easing moves a tenth of the gap, or one unit when the gap is 10 or less. Target
                // 500 from 300 moves 20; a gap of 7 moves 1. Java division truncates toward zero,
                // so a gap of -15 moves -1.
                int delta = this.targetOffset - this.scrollOffset;
                if (delta > 10) {
                    delta /= 10;
                } else if (delta > 0) {
                    delta = 1;
                } else if (delta < -10) {
                    delta /= 10;
                } else if (delta < 0) {
                    delta = -1;
                } else {
                    delta = 0;
                }
                this.scrollOffset += delta;
            }
        }

        wave = this.waveformView;
        wave.selectionStart = this.startPosition;
        wave.selectionEnd = this.endPosition;
        wave.offset = this.scrollOffset;
        wave.invalidate();

        this.startMarker.setContentDescription(getResources().getText(R.string.start_marker) + " ");
        this.endMarker.setContentDescription(getResources().getText(R.string.end_marker) + " ");

        // A marker is hidden by alpha, not removed, once its whole width lies left of the view,
        // and its x is pinned to 0. Coming back into view posts a task instead of restoring alpha
        // here.
        int startX = (this.startPosition - this.scrollOffset) - this.startMarkerOffset;
        if (this.startMarker.getWidth() + startX < 0) {
            if (this.startMarkerReady) {
                this.startMarker.setAlpha(0);
                this.startMarkerReady = false;
            }
            startX = 0;
        } else if (!this.startMarkerReady) {
            this.uiHandler.postDelayed(new ViewTask(this, 3), 0);

        }
        // The end marker is placed so that its right side, shifted by endMarkerOffset, lines up
        // with endPosition.
        int endX = (this.endPosition - this.scrollOffset) - this.endMarker.getWidth() + this.endMarkerOffset;
        if (this.endMarker.getWidth() + endX < 0) {
            if (this.endMarkerReady) {
                this.endMarker.setAlpha(0);
                this.endMarkerReady = false;
            }
            endX = 0;
        } else if (!this.endMarkerReady) {
            this.uiHandler.postDelayed(new UiTask(this, 3), 0);
        }
        // -2 is WRAP_CONTENT. The start marker hangs from the top margin, and the end marker sits
        // at the bottom of the waveform's measured height minus its own height and the bottom
        // margin.
        this.startMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(-2, -2, startX, this.startMarkerTopMargin));
        this.endMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(-2, -2, endX, (this.waveformView.getMeasuredHeight() - this.endMarker.getHeight()) - this.markerBottomMargin));

    }

    /**
     * Set by onPause when it pauses a playing song; cleared by onResume and by any reset in
     * playSong.
     */
    public boolean resumeOnPlay = false;

    @Override
    public final void onPause() {
        super.onPause();

        // Only a player that is actually playing is paused, so a paused or missing player leaves
        // resumeOnPlay unchanged.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            isPlaying = false;
            playIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            resumeOnPlay = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the main screen is exiting, this activity finishes on resume instead of restoring
        // its state.
        if (MainAct.isExiting) {
            finish();
            return;
        }
        this.resumeOnPlay = false;
        MyApplication.columnCount = 6;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The menu item with this fixed id goes through onBackPressed, so the caller gets the same
        // cancelled result as with the back key.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach_view, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
    }
}

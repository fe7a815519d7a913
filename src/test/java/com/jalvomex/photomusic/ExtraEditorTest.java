/*
 * Drives the extra editor's music, cut and speed tools under Robolectric. Most tests start on
 * home, open the gallery on a device video faked by deviceHas and makeVideo, and work a tool with
 * simulated taps and drags. apply() taps the tool's apply button, checks the export screen it
 * opens and returns the VideoCreatorService start intent recorded by the shadow application.
 * export() runs that service with the intent, then checks the saved file and its studio row. The
 * exportScreen field passes state from apply() to export(), so export() only works after apply()
 * in the same test.
 */
package com.jalvomex.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.ExtraEditorActivity;
import com.jalvomex.photomusic.ui.MainActivity;
import com.jalvomex.photomusic.view.TemplateVideoTimelineView;
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;
import com.music.photo.videos.videomaker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import unnamed.ChangeMusicFragment;
import unnamed.CutVideoFragment;
import unnamed.ExitDialog;
import unnamed.ExportProgressFragment;
import unnamed.FileUtils;
import unnamed.MusicPickerFragment;
import unnamed.SpeedVideoFragment;
import unnamed.SqliteHelper;
import unnamed.VideoCacheHelper;
import unnamed.VideoGalleryFragment;
import unnamed.VolumeDialog;

/**
 * Job 8: from home, the extra editor's music / cut / speed tools on a device video, each exported
 * by ffmpeg and saved into the studio; then the rules they rest on (re-encoded music, album filter,
 * exit, opening with a video, the cut's minimum, the speed steps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraEditorTest {
    /**
     * Length in milliseconds of the fake videos; deviceHas also writes it into every MediaStore
     * row's duration column, whatever length the file really has.
     */
    private static final long VIDEO_MS = 3000;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by apply() and read by export(), which waits on its saving flag and reads the exported
     * path from it.
     */
    private ExportProgressFragment exportScreen;

    @Before
    public void deviceHasOneVideo() throws Exception {
        // A folder with a space: the service's command lines must quote the paths.
        deviceHas(makeVideo("my videos", "clip one.mp4", VIDEO_MS));
        // The fake player reports the same 3000 ms that makeVideo registered with the metadata
        // retriever.
        TestMedia.playerDuration((int) VIDEO_MS);
        TestMedia.deviceStorage(1 << 20, 1 << 19);
        // Cleared after the rows are set, as the cut test does again after its second deviceHas,
        // so the gallery lists the rows set just above.
        VideoCacheHelper.getInstance().clear(app);
        AppRunner.freshProcess();
    }

    @Test
    public void cutExportsTheChosenRange() {
        CutVideoFragment cut = openTool(R.id.btn_editor_cut, CutVideoFragment.class);
        TemplateVideoTimelineView timeline = cut.timelineView;
        // Drags the right handle to two thirds of the track, so a 3000 ms video keeps about 0 to
        // 2000 ms, hence the 2.0 s expected within 0.2 s.
        drag(timeline, rightHandle(timeline), timeline.getTrackLeft() + timeline.getTrackWidth() * 2 / 3);
        File saved = export(apply(cut));
        assertEquals(2.0, TestMedia.durationSeconds(saved), 0.2);
    }

    @Test
    public void speedExportsAtTheChosenStep() {
        SpeedVideoFragment speed = openTool(R.id.btn_editor_speed, SpeedVideoFragment.class);
        // Presses near the left edge and drags to the far right end, the 2x stop; 3000 ms at 2x
        // exports in 1.5 s, which is VIDEO_MS / 1000.0 / 2.
        drag(speed.rangeSeekBar, 1, speed.rangeSeekBar.getWidth());
        File saved = export(apply(speed));
        assertEquals(VIDEO_MS / 1000.0 / 2, TestMedia.durationSeconds(saved), 0.2);
    }

    @Test
    public void changeMusicPutsTheLibraryTrackUnderTheVideo() {
        ChangeMusicFragment music = openTool(R.id.btn_editor_music, ChangeMusicFragment.class);
        pickLibraryTrack(music);
        Intent service = apply(music);
        // With the volume untouched, the service gets the picked track's own path, and that file
        // must be non-empty.
        assertEquals(music.selectedMusic.path, service.getStringExtra("INTENT_EXTRA_MUSIC_PATH"));
        assertTrue(new File(music.selectedMusic.path).length() > 0);
        File saved = export(service);
        assertEquals(VIDEO_MS / 1000.0, TestMedia.durationSeconds(saved), 0.2);
        // The expected string names a video stream followed by an audio stream.
        assertEquals("video\naudio", TestMedia.streamTypes(saved));
    }

    /** A changed music volume re-encodes the track first; the export takes that file. */
    @Test
    public void changeMusicWithVolumeUsesTheReencodedTrack() {
        ChangeMusicFragment music = openTool(R.id.btn_editor_music, ChangeMusicFragment.class);
        pickLibraryTrack(music);
        tap(music.requireView().findViewById(R.id.btn_mix_volume));
        VolumeDialog volume = (VolumeDialog) music.getChildFragmentManager()
                .findFragmentByTag(VolumeDialog.class.getName());
        // The assertion pins the mapping from bar progress 30 to a volume of 0.5.
        volume.volumeBar.setProgress(30);
        assertEquals(0.5f, music.volume, 0f);
        volume.dismiss();
        tap(music.requireView().findViewById(R.id.btn_apply));
        // apply() is not used here: the export screen is waited for, up to 20, and the service
        // start is then read directly.
        AppRunner.waitFor(() -> music.getParentFragmentManager().findFragmentById(R.id.frame_layout_full_ac) != null, 20);
        Intent service = serviceStart();
        File track = new File(service.getStringExtra("INTENT_EXTRA_MUSIC_PATH"));
        // The re-encoded track has this fixed name, and its duration must match the source track
        // within 0.1 s.
        assertEquals("Default_cut_music_2.aac", track.getName());
        assertEquals(TestMedia.durationSeconds(new File(music.selectedMusic.path)), TestMedia.durationSeconds(track), 0.1);
    }

    /** The gallery's album button lists the albums; picking one shows its videos only. */
    @Test
    public void galleryFiltersByAlbum() {
        File camera = makeVideo("Camera", "beach.mp4", VIDEO_MS);
        // Two videos in two folders; deviceHas takes each row's album from its parent folder's
        // name.
        deviceHas(makeVideo("my videos", "clip one.mp4", VIDEO_MS), camera);
        VideoGalleryFragment gallery = openGallery(R.id.btn_editor_speed, 2);
        tap(gallery.requireView().findViewById(R.id.btn_select_album));
        RecyclerView albums = gallery.requireView().findViewById(R.id.rv_album);
        // The list holds three entries for these two folders.
        assertEquals(3, albums.getAdapter().getItemCount());
        // Only rows already laid out as children are searched, and each row named Camera is
        // tapped.
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if ("Camera".contentEquals(((TextView) row.findViewById(R.id.tv_album_name)).getText())) {
                tap(row);
            }
        }
        assertEquals("Camera", gallery.albumNameView.getText().toString());
        assertFalse(gallery.albumListOpen);
        // Advancing the looper a second lets the filtered list lay out before its children are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, gallery.recyclerView.getChildCount());
        // Tapping the only video in the speed gallery puts the speed tool in frame_layout, opened
        // on that file's path.
        tap(gallery.recyclerView.getChildAt(0));
        SpeedVideoFragment speed = (SpeedVideoFragment) gallery.getParentFragmentManager()
                .findFragmentById(R.id.frame_layout);
        assertEquals(camera.getPath(), speed.videoPath);
    }

    /** Back in each tool asks first; its exit button closes the editor. */
    @Test
    public void backFromEachToolAsksThenLeaves() {
        int[] buttons = {R.id.btn_editor_music, R.id.btn_editor_cut, R.id.btn_editor_speed};
        // Each pass opens its tool afresh from home, so every tool gets its own editor and dialog.
        for (int button : buttons) {
            Fragment tool = openTool(button, Fragment.class);
            ExtraEditorActivity editor = (ExtraEditorActivity) tool.requireActivity();
            editor.onBackPressed();
            // Idling runs the work posted by Back, which adds the exit dialog under its class-name
            // tag.
            shadowOf(Looper.getMainLooper()).idle();
            ExitDialog dialog = (ExitDialog) tool.getChildFragmentManager().findFragmentByTag(ExitDialog.class.getName());
            // Back alone leaves the editor running; only the dialog's positive button finishes it.
            assertFalse(editor.isFinishing());
            tap(dialog.requireView().findViewById(R.id.btn_positive));
            assertTrue(editor.isFinishing());
        }
    }

    /** Opened with a video (the studio's edit options): each type opens its tool on that video. */
    @Test
    public void editorOpenedWithAVideoSkipsTheGallery() {
        File video = makeVideo("my videos", "clip one.mp4", VIDEO_MS);
        VideoItem item = new VideoItem(1, "clip one", video.getPath(), "clipstudio", VIDEO_MS, "320x240", 0L);
        Class<?>[] tools = {ChangeMusicFragment.class, CutVideoFragment.class, SpeedVideoFragment.class};
        // Types 1 to 3 select music, cut and speed, matched through tools[type - 1]; these are the
        // same numbers home's three tool buttons send.
        for (int type = 1; type <= 3; type++) {
            Intent intent = new Intent(app, ExtraEditorActivity.class)
                    .putExtra("com.extra.EXTRA_FUNCTION_TYPE", type).putExtra("com.extra.EXTRA_SERIALIZABLE_VIDEO", item);
            Fragment tool = AppRunner.start(ExtraEditorActivity.class, intent).getSupportFragmentManager()
                    .findFragmentById(R.id.frame_layout);
            assertEquals(tools[type - 1], tool.getClass());
            // Each tool keeps the video in its own videoPath field, so the cast chain reads the
            // field of whichever tool was shown.
            String path = tool instanceof ChangeMusicFragment ? ((ChangeMusicFragment) tool).videoPath
                    : tool instanceof CutVideoFragment ? ((CutVideoFragment) tool).videoPath
                    : ((SpeedVideoFragment) tool).videoPath;
            assertEquals(video.getPath(), path);
        }
    }

    /** The cut keeps at least 1000 ms: the handles stop 1 s apart, and a shorter video is refused. */
    @Test
    public void cutKeepsAtLeastOneSecond() {
        CutVideoFragment cut = openTool(R.id.btn_editor_cut, CutVideoFragment.class);
        TemplateVideoTimelineView timeline = cut.timelineView;
        // Dragging the right handle to x = 0 stops it 1000 ms from the left handle, so the service
        // gets start 0 and duration 1000.
        drag(timeline, rightHandle(timeline), 0);
        Intent service = apply(cut);
        assertEquals(0, service.getLongExtra("INTENT_EXTRA_START_TIME", -1));
        assertEquals(1000, service.getLongExtra("INTENT_EXTRA_DURATION", -1));

        // The new rows hold only this 600 ms file, and openTool waits for a gallery of exactly one
        // video.
        deviceHas(makeVideo("my videos", "short.mp4", 600));
        VideoCacheHelper.getInstance().clear(app);
        CutVideoFragment shortCut = openTool(R.id.btn_editor_cut, CutVideoFragment.class);
        tap(shortCut.requireView().findViewById(R.id.btn_apply));
        assertEquals(app.getString(R.string.duration_must_be_greater_than_zero), ShadowToast.getTextOfLatestToast());
        // The refused apply shows the toast and opens no export screen.
        assertNull(shortCut.getParentFragmentManager().findFragmentById(R.id.frame_layout_full_ac));
    }

    /** The five speed steps: each stop of the bar picks its speed; the export length is length / speed. */
    @Test
    public void speedStepsPickTheSpeedAndLength() {
        SpeedVideoFragment speed = openTool(R.id.btn_editor_speed, SpeedVideoFragment.class);
        RangeSeekBar bar = speed.rangeSeekBar;
        float[] steps = {0.5f, 0.75f, 1f, 1.5f, 2f};
        // Stops are visited from 2x down, so the last one chosen is 0.5x, which apply() then
        // exports.
        for (int i = steps.length - 1; i >= 0; i--) {
            // Five stops divide d0 into four gaps: i = 2 lands at progressLeft + d0 / 2, the 1x
            // stop.
            float x = bar.progressLeft + bar.d0 * i / 4f;
            // A drag that starts and ends at the same x is a tap on that stop.
            drag(bar, x, x);
            assertEquals(steps[i], speed.speedValues[speed.speedIndex], 0f);
            // The chosen stop's label turns bold.
            assertEquals(Typeface.BOLD, speed.speedLabels[i].getTypeface().getStyle());
        }
        Intent service = apply(speed);
        assertEquals(0.5f, service.getFloatExtra("INTENT_EXTRA_SPEED", 0), 0f);
        // 3000 ms at 0.5x exports 3000 / 0.5 = 6000 ms.
        assertEquals(VIDEO_MS * 2, service.getLongExtra("INTENT_EXTRA_DURATION", -1));
    }

    /** A video file of the given length, whose length the platform's retriever reads. */
    private File makeVideo(String folder, String name, long ms) {
        // TestMedia.video takes seconds, so 3000 ms becomes 3.0.
        File file = TestMedia.video(new File(temp.getRoot(), folder), name, ms / 1000.0);
        // Registers the length under the file's Uri, so MediaMetadataRetriever reports ms as a
        // string for that path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return file;
    }

    /** The device's MediaStore video rows, each in the album of its folder. */
    private void deviceHas(File... videos) {
        Object[][] rows = new Object[videos.length][];
        for (int i = 0; i < videos.length; i++) {
            File file = videos[i];
            // The values follow the column names below in order; the id counts from 1, and
            // date_modified drops a second per index, so earlier files are newer.
            rows[i] = new Object[]{file.getParentFile().getName(), i + 1, file.getName(), VIDEO_MS, file.getPath(),
                    "320x240", file.length(), System.currentTimeMillis() / 1000 - i, "video/mp4"};
        }
        TestMedia.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_display_name", "_id",
                "title", "duration", "_data", "resolution", "_size", "date_modified", "mime_type"}, rows);
    }

    /** Replace: the music picker's first library track, used. */
    private void pickLibraryTrack(ChangeMusicFragment music) {
        ExtraEditorActivity editor = (ExtraEditorActivity) music.requireActivity();
        // Replace swaps the music picker into frame_layout in place of the tool.
        tap(music.requireView().findViewById(R.id.btn_replace));
        MusicPickerFragment picker = (MusicPickerFragment) editor.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout);
        RecyclerView library = picker.requireView().findViewById(R.id.rv_music);
        // The library loads asynchronously, so the test waits, up to 10, for rows before tapping
        // the first.
        AppRunner.waitFor(() -> library.getChildCount() > 0, 10);
        tap(library.getChildAt(0));
        tap(picker.requireView().findViewById(R.id.btn_use));
        // Use returns to the same music fragment instance, which must be back in frame_layout
        // before the test goes on.
        AppRunner.waitFor(() -> editor.getSupportFragmentManager().findFragmentById(R.id.frame_layout) == music, 20);
    }

    /** From home: the tool's button opens the gallery of device videos. */
    private VideoGalleryFragment openGallery(int button, int videos) {
        MainActivity home = AppRunner.home();
        tap(home.findViewById(button));
        // Robolectric only records the activity home started, so the editor is started here with
        // that recorded intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ExtraEditorActivity editor = AppRunner.start(ExtraEditorActivity.class, intent);
        VideoGalleryFragment gallery = (VideoGalleryFragment) editor.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout);
        // Waits until both the loaded list and the laid-out children match the expected count, so
        // getChildAt works for every video.
        AppRunner.waitFor(() -> gallery.videos.size() == videos && gallery.recyclerView.getChildCount() == videos, 10);
        return gallery;
    }

    /** From home: the tool's button, then the device video in the gallery. */
    private <T extends Fragment> T openTool(int button, Class<T> tool) {
        VideoGalleryFragment gallery = openGallery(button, 1);
        tap(gallery.recyclerView.getChildAt(0));
        Fragment shown = gallery.getParentFragmentManager().findFragmentById(R.id.frame_layout);
        // On failure the message shows what was shown in place of the expected tool.
        assertTrue(String.valueOf(shown), tool.isInstance(shown));
        AppRunner.screenshot(shown.requireActivity(), "8-extra-" + shown.getClass().getSimpleName());
        return tool.cast(shown);
    }

    /** The tool's apply: the export screen opens and starts the service; returns its intent. */
    private Intent apply(Fragment tool) {
        tap(tool.requireView().findViewById(R.id.btn_apply));
        exportScreen = (ExportProgressFragment) tool.getParentFragmentManager()
                .findFragmentById(R.id.frame_layout_full_ac);
        // The export screen must carry the same function type as the editor that opened it.
        assertEquals(((ExtraEditorActivity) tool.requireActivity()).functionType, exportScreen.functionType);
        return serviceStart();
    }

    /** The export's start of VideoCreatorService (the app starts other services too). */
    private Intent serviceStart() {
        Intent start = shadowOf(app).getNextStartedService();
        // Skips any other services started before the export's start.
        while (!VideoCreatorService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // The export start uses the editor-extra action.
        assertEquals("com.action.ACTION_SERVICE_EDITOR_EXTRA", start.getAction());
        return start;
    }

    /** The service runs ffmpeg; returns the saved video, checked in the export screen and the studio. */
    private File export(Intent service) {
        // Creates the service and delivers the intent once, with flags 0 and start id 1.
        Robolectric.buildService(VideoCreatorService.class, service).create().startCommand(0, 1);
        // A failed export removes the screen; a saved one shows the saved video.
        AppRunner.waitFor(() -> !exportScreen.isSaving || !exportScreen.isAdded(), 30);
        assertFalse("export failed", exportScreen.isSaving);
        File saved = new File(exportScreen.exportedVideoPath);
        assertTrue(saved.isFile());
        // The video must be saved directly in the app directory.
        assertEquals(FileUtils.getAppDirectory(), saved.getParentFile());
        try (SQLiteDatabase db = new SqliteHelper(app).getReadableDatabase();
             Cursor row = db.rawQuery("SELECT PATH FROM TABLE_STUDIO", null)) {
            // Only the studio table's first row is read, and its path must equal the saved file's.
            assertTrue(row.moveToFirst());
            assertEquals(saved.getPath(), row.getString(0));
        }
        return saved;
    }

    private static float rightHandle(TemplateVideoTimelineView timeline) {
        // X of the right handle's centre: the view's width less its right padding and half a
        // handle.
        return timeline.getWidth() - timeline.getPaddingRight() - timeline.handleWidth / 2;
    }

    /** A user's tap, a second after the last one. */
    private static void tap(View view) {
        // Advancing the main looper a second first spaces each tap a second after the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails here.
        assertTrue(view.performClick());
        // Runs the work the click posted, such as fragment transactions, before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags across the view from x to x. */
    private static void drag(View bar, float from, float x) {
        // Every event uses the view's vertical middle and the same down time, spaced 50 ms apart.
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}

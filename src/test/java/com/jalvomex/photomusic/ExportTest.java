/*
 * Robolectric tests of the slideshow export: frames, the ffmpeg encode with music and stickers,
 * progress, save, share, delete and cancel. Most tests open a real MainVideoActivity through
 * openEditor, press export through tapExport and then poll through waitFor. Each round of waitFor
 * starts any services the app asked for, drains the main looper and sleeps 20 ms, so that
 * background threads and real ffmpeg runs can go on. Started services are kept one per class name
 * in a map shared by runStartedServices and the tests. Two tests call VideoCreatorService code
 * directly: one with ffmpeg replaced by RecordingFFmpeg to check the command line, one feeding log
 * lines to check progress broadcasts.
 */
package com.jalvomex.photomusic;

import static com.jalvomex.photomusic.NewProjectTest.click;
import static com.jalvomex.photomusic.NewProjectTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alnerio.ex.textsticker.ImageSticker;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogMessage;
import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.MainVideoActivity;
import com.music.photo.videos.videomaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.BroadcastHelper;
import unnamed.ConfirmDialog;
import unnamed.EffectItem;
import unnamed.ExportConfig;
import unnamed.ExportProgressFragment;
import unnamed.ExportSettings;
import unnamed.FileUtils;
import unnamed.GalleryEventListener;
import unnamed.GalleryImageFragment;
import unnamed.MediaInfo;
import unnamed.ProjectMainFragment;
import unnamed.ProjectLiveData;
import unnamed.SpeedDialog;
import unnamed.SqliteHelper;
import unnamed.StartupTask;
import unnamed.StickerItem;
import unnamed.VolumeDialog;

/** Job 7: the export of a slideshow (frames, ffmpeg encode with music, progress, save, cancel). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Keyed by service class name so that each test can get the running instance, and repeated
     * starts reach the same one.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Incremented before every startCommand, so start ids run 1, 2, 3 and so on.
     */
    private int startId;
    /**
     * At most one editor is alive, because openEditor calls tearDown before building a new one.
     */
    private ActivityController<MainVideoActivity> editor;

    @Before
    public void setUp() throws Exception {
        AppRunner.freshProcess();
    }

    @After
    public void tearDown() {
        // The editor's observers of the app's shared LiveData go with its activity.
        if (editor != null) {
            // Lifecycle steps in their required order.
            editor.pause().stop().destroy();
        }
    }

    @Test
    public void exportEncodesTheSlideshowWithMusicAndSavesIt() throws IOException {
        // 1 << 20 = 1048576 and 1 << 19 = 524288; the storage test below shows that setting the
        // second value to 0 makes the export refuse.
        TestMedia.deviceStorage(1 << 20, 1 << 19);
        MainVideoActivity activity = openEditor(3);
        ProjectMainFragment project = (ProjectMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Advances the looper clock 1 s so that delayed posts run before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A text typed in the text tool (white, placed in the middle), and its editor closed.
        EditorToolsTest.tool(project, 5);
        click(EditorToolsTest.page(project, 5), R.id.btn_add_sticker);
        Fragment input = project.getChildFragmentManager().findFragmentById(R.id.frame_layout_full);
        ((EditText) input.requireView().findViewById(R.id.edit_text)).setText("Sunny Day");
        click(input, R.id.btn_done);
        click(project.getChildFragmentManager().findFragmentById(R.id.frame_layout_text_sticker), R.id.btn_done);
        // The music at 1.5x, its volume from the default 30 % to 40 %.
        EditorToolsTest.tool(project, 3);
        Fragment music = EditorToolsTest.page(project, 3);
        click(music, R.id.btn_mix_speed);
        SpeedDialog speed = (SpeedDialog) music.getChildFragmentManager().findFragmentByTag(SpeedDialog.class.getName());
        // The bar's value is set directly and onSpeedChanged is called to apply it; value 5 is the
        // step the comment above calls 1.5x.
        speed.speedBar.currentValue = 5;
        speed.onSpeedChanged();
        tap(speed.requireView());
        click(music, R.id.btn_mix_volume);
        VolumeDialog volume = (VolumeDialog) music.getChildFragmentManager().findFragmentByTag(VolumeDialog.class.getName());
        // Progress 20 added to a 20 % base gives 40 %.
        volume.volumeBar.setProgress(20);
        tap(volume.requireView());
        // Read before export, so the exported track can be compared with the track as it was
        // picked.
        File track = new File(project.mediaInfo.audioPath);
        ExportProgressFragment export = tapExport(activity);
        // The encoding service runs in the foreground under the export channel's notification.
        waitFor(() -> services.containsKey(VideoCreatorService.class.getName()), 5);
        Service service = services.get(VideoCreatorService.class.getName()).get();
        assertEquals("channel_id_create", shadowOf(service).getLastForegroundNotification().getChannelId());

        waitFor(() -> export.exportedVideoPath != null, 60);

        // 2 image pairs of 30 frames, each image held 2 s: 8 s at 30 fps.
        assertEquals(240, ExportSettings.getInstance().items.size());
        File video = new File(export.exportedVideoPath);
        assertEquals(FileUtils.getAppDirectory(), video.getParentFile());
        assertEquals(8.0, TestMedia.durationSeconds(video), 0.2);
        assertTrue(TestMedia.streamTypes(video).contains("audio"));
        // The music went out re-cut at 1.5x and 40 % of the track's loudness (8 dB under it).
        File exportedTrack = new File(ExportSettings.getInstance().transform.audioPath);
        // At 1.5x the track lasts its length divided by 1.5.
        assertEquals(TestMedia.durationSeconds(track) / 1.5, TestMedia.durationSeconds(exportedTrack), 0.1);
        // 20 × log10(0.4) is about −7.96 dB, so the mean volume must sit about 8 dB below the
        // track's, within 0.5 dB.
        assertEquals(TestMedia.meanVolume(track) + 20 * Math.log10(0.4), TestMedia.meanVolume(exportedTrack), 0.5);
        // The text shows in the middle of the picture (the photos are red, green and blue).
        Bitmap picture = BitmapFactory.decodeFile(TestMedia.frame(video, 1, new File(tmp.getRoot(), "frame.png")).getPath());
        int white = 0;
        // Counts near-white pixels in the middle half on each axis; the photos are pure colours,
        // so white there can come only from the text.
        for (int y = picture.getHeight() / 4; y < picture.getHeight() * 3 / 4; y++) {
            for (int x = picture.getWidth() / 4; x < picture.getWidth() * 3 / 4; x++) {
                int pixel = picture.getPixel(x, y);
                white += Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200 ? 1 : 0;
            }
        }
        assertTrue("white pixels: " + white, white > 200);
        assertEquals("100%", export.percentText.getText().toString());
        assertEquals(View.VISIBLE, export.saveShareGroup.getVisibility());
        AppRunner.screenshot(activity, "7-export-done");
        // Shared through the app's file provider, readable by the app that takes it.
        export.requireView().findViewById(R.id.btn_more_app).performClick();
        // The started activity is a chooser; the share intent itself travels in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.music.photo.videos.videomaker.provider", stream.getScheme() + "://" + stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the content URI through the resolver must give the same bytes as the file on
        // disk.
        try (InputStream shared = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), shared.readAllBytes());
        }
        // The encoding service left the foreground and took its notification with it.
        assertTrue(shadowOf(service).isForegroundStopped());
        // 1001 is the id the export's notification is checked under.
        assertNull(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1001));
        // Saving adds exactly one studio row for the video's path.
        assertEquals(1, studioRows(video));
        // Delete, confirmed: the video and its studio row are gone, and the screen closes.
        click(export, R.id.btn_delete);
        click(export.getChildFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()), R.id.btn_positive);
        assertFalse(video.exists());
        assertEquals(0, studioRows(video));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_full_ac));
    }

    private static int studioRows(File video) {
        // Counts the TABLE_STUDIO rows whose PATH equals the video's path; try-with-resources
        // closes the cursor.
        try (Cursor row = new SqliteHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().query("TABLE_STUDIO",
                new String[]{"PATH"}, "PATH = ?", new String[]{video.getPath()}, null, null, null)) {
            return row.getCount();
        }
    }

    @Test
    public void backThenStopCancelsTheRunningEncode() {
        ExportProgressFragment export = startEncoding();
        MainVideoActivity activity = (MainVideoActivity) export.requireActivity();
        VideoCreatorService service = (VideoCreatorService) services.get(VideoCreatorService.class.getName()).get();

        // Back opens the export's confirm dialog; its positive button stops the encode.
        activity.onBackPressed();
        idle();
        export.confirmDialog.requireView().findViewById(R.id.btn_positive).performClick();
        idle();

        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_full_ac));
        assertTrue(service.isCancelled);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // ffmpeg was stopped: it ends without a saved video.
        sleepIdle(1500);
        assertNull(export.exportedVideoPath);
        assertEquals(0, videosSaved());
    }

    @Test
    public void anExportSavedWhileTheAppIsAwayShowsItsDoneScreenOnReturn() {
        ExportProgressFragment export = startEncoding();
        // The user leaves the app while the video encodes and comes back once it is saved.
        editor.pause().stop();
        waitFor(() -> export.exportedVideoPath != null, 60);
        // On return the done state must show: the save and share group visible, both progress
        // views gone.
        editor.restart().resume();
        idle();
        assertEquals(View.VISIBLE, export.saveShareGroup.getVisibility());
        assertEquals(View.GONE, export.donutProgress.getVisibility());
        assertEquals(View.GONE, export.progressBar.getVisibility());
        AppRunner.screenshot(export.requireActivity(), "7-export-done-on-return");
    }

    @Test
    public void exportStopsWhenStorageIsShortOrTheFrameOverlayIsMissing() {
        // The storage fills up once the editor's preview is made: the export's frames are refused.
        TestMedia.deviceStorage(1 << 20, 1 << 19);
        MainVideoActivity activity = openEditor(3);
        // Free storage drops to 0 only after the preview frames exist, so it is the export's own
        // frames that are refused.
        TestMedia.deviceStorage(1 << 20, 0);
        tapExport(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_full_ac) == null, 20);
        assertEquals(activity.getString(R.string.storage_space_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The chosen frame's file is gone by the time the video is encoded.
        TestMedia.deviceStorage(1 << 20, 1 << 19);
        MainVideoActivity again = openEditor(3);
        // Points the frame at a file in tmp that is never written.
        ProjectLiveData.frame.setValue(new EffectItem("frame", new File(tmp.getRoot(), "gone.png").getPath()));
        ExportProgressFragment export = tapExport(again);
        waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.frame_layout_full_ac) == null, 60);
        assertEquals(again.getString(R.string.cant_create_video), ShadowToast.getTextOfLatestToast());
        assertNull(export.exportedVideoPath);
        assertEquals(0, videosSaved());
    }

    @Test
    @Config(shadows = RecordingFFmpeg.class, instrumentedPackages = "com.arthenica.mobileffmpeg")
    public void commandLineJoinsFramesOverlaysTimedStickersMusicAndLength() throws Exception {
        VideoCreatorService service = Robolectric.buildService(VideoCreatorService.class).create().get();
        ExportSettings settings = ExportSettings.getInstance();
        settings.items.clear();
        // 92 frame paths that need not exist, since ffmpeg only records its arguments here.
        for (int i = 0; i < 92; i++) {
            settings.items.add("/frames/IMG" + i + ".jpg");
        }
        settings.isEnabled = false;
        settings.isMuted = true;
        settings.rightTrack = new EffectItem("frame", TestMedia.image(tmp.getRoot(), "frame.png", "white", 64, 64).getPath());
        // Two stickers timed 500 to 1000 ms and 1500 to 3000 ms; each becomes its own PNG input
        // and a timed overlay.
        settings.clips = new ArrayList(Arrays.asList(
                new StickerItem(new ImageSticker(new ShapeDrawable()), null, 500, 1000),
                new StickerItem(new ImageSticker(new ShapeDrawable()), null, 1500, 3000)));
        settings.isDirty = true;
        File music = TestMedia.audio(tmp.getRoot(), "music.m4a", 1);
        settings.transform = new MediaInfo(new AudioItem("music", music.getPath(), false));
        settings.hasMusic = true;

        new StartupTask(service, 0).execute();

        File list = new File(FileUtils.getSubDirectory(service, "temp"), "video.txt");
        File stickers = FileUtils.getSubDirectory(service, "sticker");
        // Inputs are numbered 0 (frame list), 1 (frame overlay), 2 and 3 (stickers) and 4 (music),
        // hence -map 4:a:0. The length is 92 / 30 = 3.0667 s, cut down to 3066 ms rather than
        // rounded.
        assertEquals(Arrays.asList("-r", "30", "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath(),
                "-i", new File(FileUtils.getSubDirectory(service, "effect_frame"), "Default_effect_frame_1.png").getAbsolutePath(),
                "-i", new File(stickers, "STK_00000.png").getAbsolutePath(),
                "-i", new File(stickers, "STK_00001.png").getAbsolutePath(),
                "-filter_complex", "overlay=0:0,overlay=0:0:enable='between(t,0.500,1.000)',overlay=0:0:enable='between(t,1.500,3.000)'",
                "-stream_loop", "-1", "-i", music.getPath(), "-shortest", "-map", "0:v:0", "-map", "4:a:0",
                "-strict", "experimental", "-vcodec", "libx264", "-pix_fmt", "yuv420p", "-ac", "2",
                // 92 frames at 30 fps: 3066 ms.
                "-t", "00:03.066", "-preset", "ultrafast", "-y", FileUtils.getTempVideoPath(service)),
                Arrays.asList(RecordingFFmpeg.arguments));
        // The concat list holds one "file <path>" line per frame, in order.
        List<String> lines = Files.readAllLines(list.toPath());
        assertEquals(92, lines.size());
        assertEquals("file /frames/IMG0.jpg", lines.get(0));
    }

    @Test
    public void encodeProgressComesFromFfmpegTimeLines() {
        VideoCreatorService service = Robolectric.buildService(VideoCreatorService.class).create().get();
        // An 8000 ms video, so a time of 4 s is half the encode.
        service.videoDuration.set(8000);
        List<Intent> sent = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        };
        BroadcastHelper.getInstance(service).registerReceiver(receiver, new IntentFilter("ACTION_UPDATE_EXPORTED_PROGRESS"));

        // The first argument of each LogMessage, 7, comes back as the execute id in the broadcast.
        service.logCallback.apply(new LogMessage(7, "Stream mapping:"));
        // Three lines give two broadcasts: the "Stream mapping:" line has no time and sends
        // nothing.
        service.logCallback.apply(new LogMessage(7, "frame=  120 fps=0.0 q=28.0 size=     256kB time=00:00:04.00 bitrate= 524.3kbits/s speed=8.1x"));
        // 9.5 s of an 8 s video would be 1.1875; the percent must stay at 1.0.
        service.logCallback.apply(new LogMessage(7, "frame=  300 fps=0.0 q=28.0 Lsize=    512kB time=00:00:09.50 bitrate= 441.5kbits/s speed=8.3x"));
        idle();
        BroadcastHelper.getInstance(service).unregisterReceiver(receiver);

        assertEquals(2, sent.size());
        assertEquals(0.5f, sent.get(0).getFloatExtra("INTENT_EXTRA_EXPORTED_PERCENT", -1), 0.001f);
        assertEquals(1, sent.get(0).getIntExtra("INTENT_EXTRA_EXPORTED_TYPE", -1));
        assertEquals(7, sent.get(0).getLongExtra("INTENT_EXTRA_EXPORTED_EXECUTE_ID", -1));
        assertEquals(1.0f, sent.get(1).getFloatExtra("INTENT_EXTRA_EXPORTED_PERCENT", -1), 0.001f);
    }

    /** ffmpeg as the export calls it, recording the arguments instead of running. */
    @Implements(FFmpeg.class)
    public static class RecordingFFmpeg {
        /**
         * Static, so the test reads what the service passed; it holds the last call only.
         */
        static String[] arguments;

        @Implementation
        protected static long executeAsync(String[] args, ExecuteCallback callback) {
            arguments = args;
            // Returned as the execution id.
            return 1;
        }
    }

    private static int videosSaved() {
        // A missing directory lists as null and counts as 0 saved videos.
        String[] names = FileUtils.getAppDirectory().list();
        return names == null ? 0 : names.length;
    }

    private void sleepIdle(long millis) {
        // Waits on the wall clock while still driving services and the looper; waitFor's 10 s
        // limit caps how long it can wait.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end, 10);
    }

    /** The gallery of a new project with count images chosen and ratio 1:1 picked: the editor, once its preview is made. */
    private MainVideoActivity openEditor(int count) {
        // Closes any editor from an earlier call, so its observers of shared LiveData go first.
        tearDown();
        editor = Robolectric.buildActivity(MainVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainVideoActivity.class)).setup();
        MainVideoActivity activity = editor.get();
        GalleryImageFragment gallery = (GalleryImageFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout);
        String[] colors = {"red", "green", "blue", "yellow"};
        // Selection is added to the gallery directly with ids 1 to count; colours repeat every
        // four images.
        for (int i = 0; i < count; i++) {
            File image = TestMedia.image(tmp.getRoot(), "img" + i + ".jpg", colors[i % colors.length], 320, 240);
            gallery.selectedImages.add(new SelectableItem(i + 1, image.getPath(), "test", 0));
        }
        // Picking the 1:1 ratio moves on from the gallery to the editor.
        new GalleryEventListener(gallery).onRatioSelected("1:1");
        // The editor opens its first tool, which may restart the preview, and makes its preview
        // frames: the count stays complete for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The frame count must hold at 30 × (count − 1) for more than 300 ms; for three photos
        // that is 60. Any other count resets the timer, since a restarted preview makes its frames
        // again.
        long[] completeSince = {Long.MAX_VALUE};
        waitFor(() -> {
            if (ExportConfig.getInstance().getLoadedFrames() != 30 * (count - 1)) {
                completeSince[0] = Long.MAX_VALUE;
            } else if (completeSince[0] == Long.MAX_VALUE) {
                completeSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - completeSince[0] > 300;
        }, 20);
        return activity;
    }

    /** Export, once the music is re-cut at its speed and volume: the export screen. */
    /** Exports a new project of three photos and returns once ffmpeg encodes it. */
    private ExportProgressFragment startEncoding() {
        TestMedia.deviceStorage(1 << 20, 1 << 19);
        MainVideoActivity activity = openEditor(3);
        // A change in the execution id shows that a new ffmpeg run has begun.
        long before = VideoCreatorService.ffmpegExecutionId.get();
        ExportProgressFragment export = tapExport(activity);
        waitFor(() -> VideoCreatorService.ffmpegExecutionId.get() != before, 60);
        return export;
    }

    private ExportProgressFragment tapExport(MainVideoActivity activity) {
        activity.findViewById(R.id.btn_export).performClick();
        // Up to 20 s for the export screen to appear in the full-screen container.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_full_ac) != null, 20);
        Fragment export = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_full_ac);
        assertTrue(export instanceof ExportProgressFragment);
        return (ExportProgressFragment) export;
    }

    /** Starts, as the system does, each service the app asked for, one instance per service. */
    private void runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            // A service that stopped itself is replaced by a fresh instance, as the system would
            // create one for a new start.
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            // Each start has flags 0 and the next start id.
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    private void idle() {
        // Services start first, so their posts run in the same drain of the looper.
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs services and the main looper until done, while background threads and ffmpeg work. */
    private void waitFor(BooleanSupplier done, int seconds) {
        // The condition is checked before each round; the test fails once the given seconds pass.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                // The sleep gives background threads and ffmpeg time to run between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

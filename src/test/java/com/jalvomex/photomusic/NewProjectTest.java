/*
 * Drives the app's new-project flow under Robolectric, from home's button to the gallery activity,
 * through grid taps, the selected strip, the album picker and the ratio list, and on to the
 * editor. Before each test, four image files and a fake media-store table are made for it, and
 * after each test the editor is removed. The static helpers let other tests reach the gallery or
 * the editor the same way. Frames are built only when runStartedServices hands the queued start
 * intents to a service built by hand, so any wait that expects frames calls it on every poll.
 */
package com.jalvomex.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.service.ImageCreatorService2;
import com.jalvomex.photomusic.ui.MainActivity;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ExportConfig;
import unnamed.GalleryImageFragment;
import unnamed.ProjectHolder;
import unnamed.ProjectMainFragment;
import unnamed.ReorderCallback;
import unnamed.VideoCacheHelper;

/** Job 5: a new project from home: photos picked by album, the selected strip, the ratio, the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewProjectTest {
    /**
     * TemporaryFolder gives each test its own DCIM folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Two landscape (320x240) Beach images and two portrait (240x320) City images, kept so
     * assertions can compare selection paths.
     */
    private File beach1, beach2, city1, city2;
    /**
     * Set only by tests that reach the editor; it stays null otherwise, which close allows.
     */
    private ProjectMainFragment editor;

    @Before
    public void photosOnDevice() throws Exception {
        File dir = tmp.newFolder("DCIM");
        beach1 = TestMedia.image(dir, "beach1.jpg", "blue", 320, 240);
        beach2 = TestMedia.image(dir, "beach2.jpg", "cyan", 320, 240);
        city1 = TestMedia.image(dir, "city1.jpg", "gray", 240, 320);
        city2 = TestMedia.image(dir, "city2.jpg", "red", 240, 320);
        // Ids 1 and 2 are in "Beach" and 3 and 4 in "City"; date_modified runs from 4 down to 1,
        // matching the grid order the assertions use: beach1, beach2, city1, city2.
        TestMedia.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "bucket_display_name", "date_modified"},
                new Object[]{1L, beach1.getPath(), "Beach", 4L}, new Object[]{2L, beach2.getPath(), "Beach", 3L},
                new Object[]{3L, city1.getPath(), "City", 2L}, new Object[]{4L, city2.getPath(), "City", 1L});
        // Empties the app's video cache store so each test starts without another test's entries.
        VideoCacheHelper.getStore().clear(RuntimeEnvironment.getApplication());
        // Resets the app's tap throttle so the first tap of this test is not dropped as too close
        // to one from an earlier test.
        AppRunner.resetTapThrottle();
    }

    @After
    public void closeEditor() {
        close(editor);
    }

    /** Closes the editor, so its observers of the app-wide live data go with it. */
    static void close(ProjectMainFragment editor) {
        if (editor != null) {
            // commitNow removes the fragment synchronously, and AllowingStateLoss lets it run even
            // after the activity has saved its state.
            editor.getParentFragmentManager().beginTransaction().remove(editor).commitNowAllowingStateLoss();
        }
    }

    @Test
    public void picksPhotosByAlbumAndOpensTheEditorWithPreviewFrames() {
        // 300000 free blocks of 4 KiB is about 1.14 GiB, over the 512 MiB the frames need, so the
        // editor stays open here.
        TestMedia.deviceStorage(300000, 300000);
        GalleryImageFragment gallery = openGallery(4);

        // All images: pick three, remove the second, drag the first after the other, clear.
        tapGrid(gallery, 0);
        // Grid positions 0, 1 and 2 are beach1, beach2 and city1.
        tapGrid(gallery, 1);
        tapGrid(gallery, 2);
        assertEquals("3", ((TextView) gallery.getView().findViewById(R.id.tv_image_selected)).getText().toString());
        // Strip position 1 holds beach2, the second pick, leaving beach1 and city1.
        tap(strip(gallery).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_remove));
        assertEquals(List.of(beach1.getPath(), city1.getPath()), paths(gallery.selectedImages));
        RecyclerView strip = strip(gallery);
        // Calls onMove directly instead of a drag gesture; moving the holder at 0 onto position 1
        // swaps the two entries.
        new ReorderCallback(gallery.selectedAdapter, 2).onMove(strip,
                strip.findViewHolderForAdapterPosition(0), strip.findViewHolderForAdapterPosition(1));
        assertEquals(List.of(city1.getPath(), beach1.getPath()), paths(gallery.selectedImages));
        click(gallery, R.id.btn_clear_selected_photos);
        assertEquals(0, gallery.selectedImages.size());

        // Album "City": one photo twice and the other once; the grid counts them.
        click(gallery, R.id.btn_select_album);
        RecyclerView albums = gallery.getChildFragmentManager().findFragmentById(R.id.frame_layout_album)
                .getView().findViewById(R.id.rv_album);
        // Position 2 of the album list narrows the grid to the two City photos, as the next
        // assertion checks.
        tap(albums.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(List.of(city1.getPath(), city2.getPath()), paths(gallery.imageList));
        tapGrid(gallery, 0);
        tapGrid(gallery, 1);
        // Tapping position 0 again adds city1 a second time instead of deselecting it, so the
        // selection is city1, city2, city1.
        tapGrid(gallery, 0);
        assertEquals(2, gallery.getSelectedCount(city1.getPath()));

        click(gallery, R.id.btn_next);
        RecyclerView ratios = gallery.getChildFragmentManager().findFragmentById(R.id.frame_layout_select_ratio)
                .getView().findViewById(R.id.rv_ratio);
        // Ratio position 1 gives 16:9; openEditor taps position 0 for 1:1.
        tap(ratios.findViewHolderForAdapterPosition(1).itemView);

        // The editor replaces the gallery in the activity's frame_layout.
        editor = (ProjectMainFragment) gallery.getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout);
        assertEquals("16:9", editor.aspectRatio);
        assertEquals(List.of(city1.getPath(), city2.getPath(), city1.getPath()), paths(ProjectHolder.getInstance().images));
        // 3 photos: 2 s each and 2 transitions of 1 s, at 30 fps.
        assertEquals(240, editor.progressSeekBar.getMax());
        // 3 × 2 s plus 2 × 1 s is 8 s, and 8 s × 30 fps gives the 240 above.
        assertEquals("00:08", editor.totalTimeText.getText().toString());

        // 60 loaded frames are the two transitions of 30 frames each that the next lines check.
        waitFor(() -> {
            runStartedServices();
            return ExportConfig.getInstance().getLoadedFrames() == 60;
        });
        // One entry for each transition between consecutive photos.
        assertEquals(2, ExportConfig.getInstance().imagePaths.size());
        for (Object pair : ExportConfig.getInstance().imagePaths) {
            assertEquals(30, ((List) pair).size());
            // Index 29 is the last frame of a transition; a non-empty file shows it was written.
            assertTrue(new File((String) ((List) pair).get(29)).length() > 0);
        }
        // Secondary progress reaching the seek bar's max of 240 means the whole timeline is ready.
        waitFor(() -> editor.progressSeekBar.getSecondaryProgress() == 240);
        // The preview plays through the frames at 30 a second (from 1 s after they were asked for);
        // a tap on it pauses.
        waitFor(() -> editor.currentFrame > 0);
        int start = editor.currentFrame;
        // Ten steps of 100 ms advance the main looper by 1 s, which at 30 fps is 30 frames, with a
        // tolerance of one frame.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(30, editor.currentFrame - start, 1);
        tap(editor.getView().findViewById(R.id.layout_preview_container));
        int paused = editor.currentFrame;
        // Once paused, the seek bar sits on the current frame.
        assertEquals(paused, editor.progressSeekBar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A further second of looper time leaves the frame unchanged, so playback really stopped.
        assertEquals(paused, editor.currentFrame);
        AppRunner.screenshot(gallery.getActivity(), "5-editor");
    }

    @Test
    public void nextNeedsAtLeastThreePhotos() {
        GalleryImageFragment gallery = openGallery(4);
        // Tapping the same cell twice selects one photo twice, which is two selections, one short
        // of three.
        tapGrid(gallery, 0);
        tapGrid(gallery, 0);
        click(gallery, R.id.btn_next);
        assertEquals(gallery.getString(R.string.you_must_select_at_least_3_images), ShadowToast.getTextOfLatestToast());
        // The ratio picker was never attached.
        assertEquals(null, gallery.getChildFragmentManager().findFragmentById(R.id.frame_layout_select_ratio));
    }

    @Test
    public void editorClosesWhenStorageIsLow() {
        // 100000 free blocks of 4 KiB: under the 512 MiB the frames need.
        TestMedia.deviceStorage(300000, 100000);
        editor = openEditor(4);
        // Services must run for the storage check to happen; the wait ends once the activity is
        // finishing.
        waitFor(() -> {
            runStartedServices();
            return editor.getActivity().isFinishing();
        });
        assertEquals(editor.getString(R.string.storage_space_not_enough), ShadowToast.getTextOfLatestToast());
    }

    /** A new project of the first three of count device photos at ratio 1:1: the editor. */
    static ProjectMainFragment openEditor(int count) {
        GalleryImageFragment gallery = openGallery(count);
        // Three distinct cells, the minimum that nextNeedsAtLeastThreePhotos shows the gallery
        // accepts.
        for (int i = 0; i < 3; i++) {
            tapGrid(gallery, i);
        }
        click(gallery, R.id.btn_next);
        RecyclerView ratios = gallery.getChildFragmentManager().findFragmentById(R.id.frame_layout_select_ratio)
                .getView().findViewById(R.id.rv_ratio);
        tap(ratios.findViewHolderForAdapterPosition(0).itemView);
        return (ProjectMainFragment) gallery.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Home's "new project": the gallery, once it lists the device's count photos. */
    static GalleryImageFragment openGallery(int count) {
        MainActivity home = AppRunner.home();
        home.findViewById(R.id.new_project).performClick();
        // Robolectric only records the started intent, so the test builds the activity from it
        // itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        MainVideoActivity activity = AppRunner.start(MainVideoActivity.class, next);
        GalleryImageFragment gallery = (GalleryImageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Waits until the gallery's media query has loaded; count must equal the rows given to the
        // fake media store.
        waitFor(() -> gallery.imageList.size() == count);
        return gallery;
    }

    /** Runs the services the app started, as the system would. */
    static void runStartedServices() {
        // One service instance gets every matching intent, with start ids 1, 2 and so on; intents
        // for other services are taken off the queue and dropped.
        ServiceController<ImageCreatorService2> service = Robolectric.buildService(ImageCreatorService2.class).create();
        Intent intent;
        int id = 0;
        // The loop drains the queue, so a later call delivers only intents started since.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(ImageCreatorService2.class.getName())) {
                service.withIntent(intent).startCommand(0, ++id);
            }
        }
    }

    private static RecyclerView strip(GalleryImageFragment gallery) {
        return gallery.getView().findViewById(R.id.recycler_view_selected_images);
    }

    static void tapGrid(GalleryImageFragment gallery, int position) {
        RecyclerView grid = gallery.getView().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // position must be on screen.
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    static void click(Fragment fragment, int id) {
        tap(fragment.getView().findViewById(id));
    }

    /** A tap, then a second for the screen to settle (taps closer than 500 ms are dropped). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> paths(List<SelectableItem> items) {
        List<String> paths = new ArrayList<>();
        for (SelectableItem item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    /**
     * Runs only the main-looper tasks due now, without advancing the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        // A 20 s real-time limit; the condition is checked first, so it returns at once if already
        // true.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances fake main-looper time by 100 ms and sleeps 20 ms of real time so
            // background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

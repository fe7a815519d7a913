/*
 * Robolectric tests that drive the slideshow editor by tapping its views, on a project built from
 * photos written to a temporary DCIM folder and listed in a faked media store. Each test opens the
 * editor through openEditor, which waits until ExportConfig reports 60 loaded frames (three
 * photos, two transitions of 30 frames), running started services on every poll. A tool is picked
 * by tapping its row in editor.controlList, and its page is then fetched from the view pager by
 * tag. Results are read from shared singletons such as ProjectHolder, StickerManager, ExportConfig
 * and ProjectLiveData. The last editor opened is kept in a field so that @After can close it.
 */
package com.jalvomex.photomusic;

import static com.jalvomex.photomusic.NewProjectTest.click;
import static com.jalvomex.photomusic.NewProjectTest.idle;
import static com.jalvomex.photomusic.NewProjectTest.runStartedServices;
import static com.jalvomex.photomusic.NewProjectTest.tap;
import static com.jalvomex.photomusic.NewProjectTest.tapGrid;
import static com.jalvomex.photomusic.NewProjectTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.alnerio.ex.textsticker.TextSticker;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.ui.MainVideoActivity;
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;
import com.music.photo.videos.videomaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.ContextHolder;
import unnamed.ControlEffectFragment;
import unnamed.CropImageFragment;
import unnamed.ExitDialog;
import unnamed.ExportConfig;
import unnamed.FFmpegTask;
import unnamed.GalleryImageFragment;
import unnamed.ImagePickerFragment;
import unnamed.MusicLibrary;
import unnamed.MusicPickerFragment;
import unnamed.NativeAdRateFragment;
import unnamed.ProjectLiveData;
import unnamed.PhotoEditorFragment;
import unnamed.ProjectHolder;
import unnamed.ProjectMainFragment;
import unnamed.StickerItem;
import unnamed.StickerManager;
import unnamed.TextAlignFragment;
import unnamed.TextStickerFragment;
import unnamed.TextStyleFragment;
import unnamed.TimeStickerEditFragment;
import unnamed.VideoCacheHelper;
import unnamed.VolumeDialog;

/** Job 6: the slideshow editor's tools on a new project of three photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * A new folder for each test, removed once the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    /**
     * Index i holds photo p<i>.jpg in colors[i], listed under media store id i + 1.
     */
    private final File[] photos = new File[4];
    private ProjectMainFragment editor;

    @Before
    public void photosOnDevice() throws Exception {
        dir = tmp.newFolder("DCIM");
        // One row for each photo, in the column order passed below: id, path, bucket and
        // date_modified. date_modified counts down from 10 for p0 to 7 for p3.
        Object[][] rows = new Object[4][];
        String[] colors = {"red", "lime", "blue", "yellow"};
        for (int i = 0; i < 4; i++) {
            photos[i] = TestMedia.image(dir, "p" + i + ".jpg", colors[i], 320, 320);
            rows[i] = new Object[]{(long) i + 1, photos[i].getPath(), "Camera", 10L - i};
        }
        TestMedia.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "bucket_display_name", "date_modified"}, rows);
        // Static stores outlive a single Robolectric test in the same JVM, so the cache is emptied
        // before each test.
        VideoCacheHelper.getStore().clear(RuntimeEnvironment.getApplication());
        AppRunner.resetTapThrottle();
        // Both storage figures are set to the same value; the export tests show that a second
        // figure of 0 makes the export refuse to run.
        TestMedia.deviceStorage(300000, 300000);
        TestMedia.playerDuration(6000);
    }

    @After
    public void closeEditor() {
        // Runs after every test, pass or fail; the rotation test sets the field to null first.
        NewProjectTest.close(editor);
    }

    @Test
    public void transitionFrameAndEffectChangeThePreview() {
        ProjectMainFragment editor = openEditor();

        // Transition "Wipe": the frames are made again; halfway, the next photo covers the left.
        tool(editor, 0);
        // Tool 0 is the transition page; its adapter row 2 is the transition the comment above
        // calls Wipe.
        tap(this.<RecyclerView>find(page(editor, 0), R.id.rv_transition).findViewHolderForAdapterPosition(2).itemView);
        framesReady(60);
        // imagePaths.get(0) lists the 30 frames of the first pair of photos, so index 15 is the
        // halfway frame. The lime p1 should cover the left edge (x = 5) while the red p0 still
        // shows at the right edge.
        Bitmap half = BitmapFactory.decodeFile((String) ((List) ExportConfig.getInstance().imagePaths.get(0)).get(15));
        assertColor(Color.GREEN, half.getPixel(5, half.getHeight() / 2));
        assertColor(Color.RED, half.getPixel(half.getWidth() - 5, half.getHeight() / 2));

        // Frame: the overlay shows the picked frame.
        tool(editor, 1);
        ControlEffectFragment frames = (ControlEffectFragment) page(editor, 1);
        tap(frames.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        // Checked by identity: the LiveData must hold the very item the page lists.
        assertTrue(ProjectLiveData.frame.getValue() == frames.effectItems.get(1));
        assertNotNull(editor.frameImageView.getDrawable());

        // Effect with its opacity bar: 25 % + progress.
        tool(editor, 2);
        ControlEffectFragment effects = (ControlEffectFragment) page(editor, 2);
        tap(effects.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(ProjectLiveData.effect.getValue() == effects.effectItems.get(1));
        assertNotNull(editor.effectImageView.getDrawable());
        effects.seekBar.setProgress(25);
        // Progress 25 plus the bar's 25 % base gives 50 %, so the alpha should be 0.5.
        assertEquals(0.5f, editor.effectImageView.getAlpha(), 0.001f);
        AppRunner.screenshot(editor.getActivity(), "6-editor-tools");

        // Back (once the preview plays) -> Exit, then a new project: it starts with no frame and
        // no effect, as the first did.
        waitFor(() -> editor.createState.get() == 1);
        editor.getActivity().onBackPressed();
        click(editor.getChildFragmentManager().findFragmentByTag(ExitDialog.class.getName()), R.id.btn_positive);
        ProjectMainFragment next = openEditor();
        assertNull(ProjectLiveData.frame.getValue());
        assertNull(next.frameImageView.getDrawable());
        // Tools 1 (frame) and 2 (effect): once each page has loaded more than one item, row 0 must
        // be the one selected.
        for (int tool : new int[]{1, 2}) {
            tool(next, tool);
            ControlEffectFragment page = (ControlEffectFragment) page(next, tool);
            waitFor(() -> page.effectItems.size() > 1);
            assertEquals(0, page.adapter.selectedIndex);
        }
    }

    @Test
    public void deviceMusicIsTrimmedToTheChosenRange() {
        File song = TestMedia.audio(dir, "song.m4a", 6);
        // A single audio row, id 7, lasting 6000 ms, the same length setUp gives the player.
        TestMedia.mediaStore(MediaStore.Audio.Media.getContentUri("external"),
                new String[]{"_id", "title", "_display_name", "_data", "album_id", "duration", "date_added"},
                new Object[]{7L, "song", "song.m4a", song.getPath(), 1L, 6000L, 1L});
        // Emptied so that tracks listed by an earlier test do not carry over into the picker.
        MusicLibrary.getInstance().musicList.clear();
        ProjectMainFragment editor = openEditor();
        tool(editor, 3);
        click(page(editor, 3), R.id.btn_replace);
        MusicPickerFragment picker = (MusicPickerFragment) editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Page 1 of the picker's pager is the device tab; page 0 is the bundled library.
        this.<ViewPager>find(picker, R.id.view_pager).setCurrentItem(1);
        idle();
        // The library tab lists the bundled tracks.
        waitFor(() -> picker.selectedList.size() == 17);
        waitFor(() -> picker.musicList.size() == 1);
        // The device tab is found by the tag that FragmentPagerAdapter gives its pages.
        Fragment device = picker.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        RecyclerView list = find(device, R.id.rv_music);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(song.getPath(), picker.currentMusic.path);
        // The start dragged onto the end can be dragged back from there.
        drag(picker.rangeSeekBar, 0f, 1f);
        assertEquals(6000, picker.rangeStartMs);
        drag(picker.rangeSeekBar, 1f, 0.5f);
        assertEquals(3000, picker.rangeStartMs, 100);

        // A 1000 to 4000 ms range is 3000 ms long: that is the duration the editor must report and
        // the length of the trimmed file.
        picker.rangeSeekBar.setRange(1000, 4000);
        click(picker, R.id.btn_use);
        waitFor(() -> editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout) == editor);
        assertEquals(3000, editor.mediaInfo.duration);
        assertEquals(3.0, TestMedia.durationSeconds(new File(editor.mediaInfo.audioPath)), 0.1);

        // Its volume: the dialog's bar starts at 20 %.
        Fragment music = page(editor, 3);
        click(music, R.id.btn_mix_volume);
        VolumeDialog volume = (VolumeDialog) music.getChildFragmentManager().findFragmentByTag(VolumeDialog.class.getName());
        // Progress 30 added to the 20 % base gives 50 %, so a volume of 0.5.
        volume.volumeBar.setProgress(30);
        idle();
        assertEquals(0.5f, editor.mediaController.volume, 0.001f);
    }

    @Test
    public void imageAndTextStickers() {
        ProjectMainFragment editor = openEditor();
        // An image sticker, shown from 2 s to 4 s of the 8 s slideshow.
        TimeStickerEditFragment times = addImageSticker(editor);
        // Shares of the 8 s slideshow: 0.25 × 8000 = 2000 ms and 0.5 × 8000 = 4000 ms.
        times.timelineView.leftProgress = 0.25f;
        times.timelineView.rightProgress = 0.5f;
        click(times, R.id.btn_apply);
        StickerItem image = StickerManager.getInstance().stickers.get(0);
        assertEquals(2000, image.startTime);
        assertEquals(4000, image.endTime);
        // At 30 frames a second, frames 45, 90 and 120 fall at 1.5 s, 3 s and 4 s. Only frame 90
        // must show the sticker, so the 4000 ms end itself counts as hidden.
        for (int frame : new int[]{45, 90, 120}) {
            editor.currentFrame = frame;
            editor.updatePreviewAt(frame);
            assertEquals("frame " + frame, frame != 90, image.sticker.isHidden());
        }

        // A text sticker, then its font, colour, alignment and border.
        tool(editor, 5);
        click(page(editor, 5), R.id.btn_add_sticker);
        Fragment input = editor.getChildFragmentManager().findFragmentById(R.id.frame_layout_full);
        this.<EditText>find(input, R.id.edit_text).setText("Hello");
        click(input, R.id.btn_done);
        // Index 1, because the image sticker added above sits at index 0.
        TextSticker text = (TextSticker) StickerManager.getInstance().stickers.get(1).sticker;
        assertEquals("Hello", text.getText());
        TextStickerFragment style = (TextStickerFragment) editor.getChildFragmentManager().findFragmentById(R.id.frame_layout_text_sticker);
        idle();
        // The style screen's pages are found by type among its children rather than by tag.
        TextAlignFragment fonts = child(style, TextAlignFragment.class);
        waitFor(() -> fonts.fontList.size() > 1);
        idle();
        tap(fonts.fontRecyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(fonts.fontList.get(1).font_path, text.getFontPath());
        tap(fonts.alignRightView);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.getAlignment());
        TextStyleFragment colours = child(style, TextStyleFragment.class);
        // Its opacity dragged to the bar's lowest, 20 %: the white text draws at that alpha.
        colours.seekBar.setProgress(0);
        // setProgress from code reports fromUser as false, so the listener is also called directly
        // with true, as a finger drag would report it.
        shadowOf(colours.seekBar).getOnSeekBarChangeListener().onProgressChanged(colours.seekBar, 0, true);
        // The sticker is drawn at its own size with an identity matrix, then the highest alpha
        // over all pixels is taken.
        Bitmap drawn = Bitmap.createBitmap(text.getWidth2(), text.getHeight2(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(drawn), new Matrix());
        int alpha = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                alpha = Math.max(alpha, Color.alpha(drawn.getPixel(x, y)));
            }
        }
        // 20 % of 255 is 51; a tolerance of 1 allows for rounding.
        assertEquals(51, alpha, 1);
        tap(colours.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(colours.items.get(3), text.getGradientItem());
        NativeAdRateFragment border = child(style, NativeAdRateFragment.class);
        tap(border.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        assertNotNull(text.getBorderColorItem());
        AppRunner.screenshot(editor.getActivity(), "6-editor-stickers");
    }

    @Test
    public void editTabAddsReplacesAndDeletesPhotos() {
        ProjectMainFragment editor = openEditor();
        tool(editor, 6);
        ImagePickerFragment tab = (ImagePickerFragment) page(editor, 6);
        // Add: the gallery in its add mode; the fourth photo joins and the frames are made again.
        click(tab, R.id.btn_add);
        GalleryImageFragment add = (GalleryImageFragment) editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The gallery must list all four device photos before a cell is tapped.
        waitFor(() -> add.imageList.size() == 4);
        // Cell 3 is p3, the only photo the project does not yet hold.
        tapGrid(add, 3);
        click(add, R.id.btn_next);
        assertEquals(4, ProjectHolder.getInstance().images.size());
        assertEquals(photos[3].getPath(), ProjectHolder.getInstance().images.get(3).path);
        framesReady(90);
        // With four photos: 4 × 60 frames held (2 s at 30 fps) plus 3 transitions × 30 = 330.
        assertEquals(330, editor.progressSeekBar.getMax());

        // Replace the first photo by the third one.
        tap(tab.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        click(tab, R.id.btn_replace);
        GalleryImageFragment replace = (GalleryImageFragment) editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor(() -> replace.imageList.size() == 4);
        // In replace mode a single tap swaps the photo, with no next button.
        tapGrid(replace, 2);
        assertEquals(photos[2].getPath(), ProjectHolder.getInstance().images.get(0).path);

        // Delete it after confirming; with three photos left, delete is refused.
        click(tab, R.id.btn_delete);
        click(tab.getChildFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()), R.id.btn_positive);
        assertEquals(3, ProjectHolder.getInstance().images.size());
        // Deleting the new first photo (p2) leaves p1 at the front.
        assertEquals(photos[1].getPath(), ProjectHolder.getInstance().images.get(0).path);
        framesReady(60);
        // Three photos are the minimum, so this second delete only shows a toast.
        click(tab, R.id.btn_delete);
        assertEquals(tab.getString(R.string.cant_delete_at_least_3_images_require), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editTabCropsAPhoto() {
        ProjectMainFragment editor = openEditor();
        tool(editor, 6);
        ImagePickerFragment tab = (ImagePickerFragment) page(editor, 6);
        click(tab, R.id.btn_edit);
        PhotoEditorFragment photo = (PhotoEditorFragment) editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        click(photo, R.id.crop_id);
        CropImageFragment crop = (CropImageFragment) photo.getChildFragmentManager().findFragmentById(R.id.frame_layout_fullsize);
        // Row 5 of the size list is the ratio the comment below calls 16:9.
        tapRow(crop.sizeList, 5);
        click(crop, R.id.btn_apply);
        waitFor(() -> photo.getChildFragmentManager().findFragmentById(R.id.frame_layout_fullsize) == null);
        click(photo, R.id.btn_save);
        // The first photo is now the 16:9 crop, and the frames are made again.
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to compare the aspect ratio.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ProjectHolder.getInstance().images.get(0).path, size);
        assertEquals(16 / 9f, size.outWidth / (float) size.outHeight, 0.05f);
        framesReady(60);
    }

    @Test
    public void editTabTakesAtMost80Photos() {
        ProjectMainFragment editor = openEditor();
        tool(editor, 6);
        ImagePickerFragment tab = (ImagePickerFragment) page(editor, 6);
        List<SelectableItem> images = ProjectHolder.getInstance().images;
        // Adding the same entry again fills the list to 79 without going through the gallery.
        while (images.size() < 79) {
            images.add(images.get(0));
        }
        // One more may be picked: the second pick is refused.
        click(tab, R.id.btn_add);
        GalleryImageFragment add = (GalleryImageFragment) editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor(() -> add.imageList.size() == 4);
        tapGrid(add, 0);
        tapGrid(add, 1);
        // At 79, one pick brings the total to 80, so the second tap is refused and only one stays
        // selected.
        assertEquals(1, add.selectedImages.size());
        assertEquals(tab.getString(R.string.you_have_reached_your_image_limit), ShadowToast.getTextOfLatestToast());
        click(add, R.id.btn_back);
        // At 80 the gallery does not open.
        images.add(images.get(0));
        click(tab, R.id.btn_add);
        // At 80 the toast has the limit count appended, starting with " (80".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tab.getString(R.string.you_have_reached_your_image_limit) + " (80"));
        assertTrue(editor.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout) == editor);
    }

    @Test
    public void ffmpegTaskTrimsWithSpeedAndVolume() {
        // A 1500 to 4500 ms cut at speed 2 lasts (4500 − 1500) / 2 = 1500 ms, hence -t 1.500.
        // Volume and tempo are applied through one audio filter.
        assertArrayEquals(new String[]{"-i", "in.m4a", "-ss", "1.500", "-t", "1.500", "-af", "volume=0.500,atempo=2.000",
                        "-c:a", "aac", "-ar", "44100", "-y", "out.aac"},
                FFmpegTask.buildCommandArgs("in.m4a", "out.aac", 1500, 4500, 2f, 0.5f));
        File out = new File(dir, "out.aac");
        // Run for real on a 6 s file; the output must last 1.5 s.
        Object rc = new FFmpegTask(TestMedia.audio(dir, "in.m4a", 6).getPath(), out.getPath(), 1500, 4500, 2f, 0.5f).call();
        assertEquals(0, rc);
        assertEquals(1.5, TestMedia.durationSeconds(out), 0.1);
    }

    @Test
    public void theScreenTurnsWhileAStickerTimeIsEdited() {
        ProjectMainFragment editor = openEditor();
        addImageSticker(editor);
        editor.getActivity().recreate();
        idle();
        // The editor went with the old window; the new one starts the project at its gallery.
        this.editor = null;
        MainVideoActivity turned = null;
        // Scans every resumed activity and keeps the last MainVideoActivity among them.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainVideoActivity) {
                turned = (MainVideoActivity) activity;
            }
        }
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof GalleryImageFragment);
        AppRunner.screenshot(turned, "6-editor-turned");
    }

    /** The sticker tool's first image sticker: its time editor. */
    private static TimeStickerEditFragment addImageSticker(ProjectMainFragment editor) {
        // Tool 4 is the sticker page; after the first item is picked, the time editor takes the
        // picker's place in the same container.
        tool(editor, 4);
        click(page(editor, 4), R.id.btn_add_sticker);
        ContextHolder picker = (ContextHolder) editor.getChildFragmentManager().findFragmentById(R.id.frame_layout_sticker);
        // Rows are tapped only once items are loaded and the looper has laid them out.
        waitFor(() -> picker.items.size() > 0);
        idle();
        tap(picker.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        return (TimeStickerEditFragment) editor.getChildFragmentManager().findFragmentById(R.id.frame_layout_sticker);
    }

    private ProjectMainFragment openEditor() {
        editor = NewProjectTest.openEditor(4);
        framesReady(60);
        return editor;
    }

    /**
     * Each poll first runs the services the app started, then compares the count for exact
     * equality, so a count that goes past the target keeps waiting.
     */
    private static void framesReady(int frames) {
        waitFor(() -> {
            runStartedServices();
            return ExportConfig.getInstance().getLoadedFrames() == frames;
        });
    }

    /**
     * Positions used by these tests: 0 transition, 1 frame, 2 effect, 3 music, 4 sticker, 5 text,
     * 6 edit.
     */
    static void tool(ProjectMainFragment editor, int position) {
        tapRow(editor.controlList, position);
    }

    /** A finger's drag along the bar from one share of its track to another. */
    private static void drag(RangeSeekBar bar, float from, float to) {
        // y is bar.G plus half of bar.c0; each x is bar.progressLeft plus the share times bar.d0.
        // The down, move and up events are 50 ms apart.
        float y = bar.G + bar.c0 / 2f;
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.progressLeft + bar.d0 * from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, bar.progressLeft + bar.d0 * to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, bar.progressLeft + bar.d0 * to, y, 0));
    }

    /** Scrolls a list to a row, as a swipe does, and taps it once the list shows it. */
    private static void tapRow(RecyclerView list, int position) {
        // The row exists only after the list lays out on the looper, which waitFor drives.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static Fragment page(ProjectMainFragment editor, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position; a
        // page not yet created gives null.
        return editor.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Returns the first child of the given type and fails with the type's name when there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private <T> T find(Fragment fragment, int id) {
        return (T) fragment.getView().findViewById(id);
    }

    private static void assertColor(int expected, int actual) {
        // Each channel must be within 39 of the expected one, allowing for JPEG loss; the failure
        // message shows the actual pixel in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}

/*
 * Tests home's studio of saved videos: the listing order, multi-select delete, each row's option
 * menu (play, share, open with, details, rename, delete and the editing tools) and StudioDao's
 * queries. Each test starts from AppRunner.freshProcess. save writes a video file and inserts its
 * TABLE_STUDIO row, then openStudio opens the list and waits until it shows the expected rows. The
 * home and studio fields are set by openStudio and read by the row, option and dialog helpers, so
 * those helpers need it called first; databaseQueries instead sets home to a bare Activity.
 * storedPaths reads the table directly and shownTitles reads what the list shows, so each check
 * can compare both.
 */
package com.jalvomex.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.ui.ExtraEditorActivity;
import com.jalvomex.photomusic.ui.MainActivity;
import com.music.photo.videos.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ConfirmDialogFragment;
import unnamed.FileUtils;
import unnamed.HomeFragment;
import unnamed.InfoDialogFragment;
import unnamed.RenameDialogFragment;
import unnamed.SqliteHelper;
import unnamed.StudioDao;
import unnamed.StudioFragment;
import unnamed.ViewerDialogFragment;

/** Job 3: the studio of saved videos, opened from home's "my studio" button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTest {
    /**
     * The context for SqliteHelper: a MainActivity in the UI tests, a bare Activity in
     * databaseQueries.
     */
    private Activity home;
    private StudioFragment studio;

    @Before
    public void freshProcess() throws Exception {
        AppRunner.freshProcess();
    }

    @Test
    public void listsNewestFirstAndDeletesSelected() throws Exception {
        // Saved out of date order (1000, 3000, 2000), so the expected order newest, middle, older
        // shows the list sorts by created date and not by insertion.
        File older = save("older", 1.2, 1000L);
        File newest = save("newest", 1.2, 3000L);
        File middle = save("middle", 1.2, 2000L);
        openStudio(3);
        AppRunner.screenshot(home, "3-studio");
        assertEquals(List.of("newest", "middle", "older"), shownTitles());

        // Select mode turns the label to "done" and shows the delete button.
        clickAndIdle(home.findViewById(R.id.btn_multi_select));
        assertEquals(home.getString(R.string.done), ((TextView) home.findViewById(R.id.switchSelect_text)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_multi_select_delete).getVisibility());
        // Rows 0 and 2 are newest and older.
        clickAndIdle(row(0));
        clickAndIdle(row(2));
        // The delete button counts as selected once any row is chosen.
        assertTrue(home.findViewById(R.id.btn_multi_select_delete).isSelected());
        clickAndIdle(home.findViewById(R.id.btn_multi_select_delete));

        assertFalse(newest.exists());
        assertFalse(older.exists());
        assertTrue(middle.exists());
        // Deleting removes the rows from the database as well as the files.
        assertEquals(List.of(middle.getPath()), storedPaths());
        assertEquals(List.of("middle"), shownTitles());
        // After the delete, select mode ends and the label returns to "select".
        assertEquals(home.getString(R.string.select), ((TextView) home.findViewById(R.id.switchSelect_text)).getText().toString());

        clickAndIdle(home.findViewById(R.id.btn_multi_select));
        // In select mode the first back only leaves select mode, staying on the studio; the second
        // back returns to home.
        clickAndIdle(home.findViewById(R.id.btn_back));
        assertEquals(home.getString(R.string.select), ((TextView) home.findViewById(R.id.switchSelect_text)).getText().toString());
        assertTrue(studio.isAdded());
        clickAndIdle(home.findViewById(R.id.btn_back));
        assertTrue(((MainActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof HomeFragment);
        AppRunner.screenshot(home, "2-home-studio");
    }

    @Test
    public void rowPlaysSharesOpensShowsDetailsAndDeletes() throws Exception {
        File video = save("clip", 1.2, 1000L);
        openStudio(1);

        clickAndIdle(row(0));
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The row's tap starts the player with the file path as an extra.
        assertEquals(video.getPath(), play.getStringExtra("INTENT_EXTRA_VIDEO_PATH"));

        Uri shared = FileUtils.getUriForFile(home, video);
        assertEquals("content", shared.getScheme());
        // Shared and opened files go through FileProvider content URIs, not file paths.
        assertEquals("com.music.photo.videos.videomaker.provider", shared.getAuthority());
        option(R.id.tv_option_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream is the same content URI.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shared, share.getParcelableExtra(Intent.EXTRA_STREAM));

        option(R.id.tv_option_open_with);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(shared, view.getData());
        assertEquals("video/*", view.getType());
        // Without the read-grant flag the receiving app could not open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        option(R.id.tv_option_details);
        InfoDialogFragment info = dialog(InfoDialogFragment.class);
        AppRunner.screenshot(info.requireDialog().getWindow().getDecorView(), "3-studio-details");
        assertEquals("clip", ((TextView) info.requireView().findViewById(R.id.tv_info_name)).getText().toString());
        assertEquals(video.getPath(), ((TextView) info.requireView().findViewById(R.id.tv_info_path)).getText().toString());
        clickAndIdle(info.requireView().findViewById(R.id.tv_info_ok));

        option(R.id.tv_option_delete);
        // The negative button keeps the file; the positive one below deletes the file and its row
        // and shows the empty placeholder.
        clickAndIdle(dialog(ConfirmDialogFragment.class).requireView().findViewById(R.id.btn_negative));
        assertTrue(video.exists());
        option(R.id.tv_option_delete);
        clickAndIdle(dialog(ConfirmDialogFragment.class).requireView().findViewById(R.id.btn_positive));
        assertFalse(video.exists());
        assertEquals(List.of(), storedPaths());
        assertEquals(0, studio.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_no_studio).getVisibility());
    }

    @Test
    public void renameRefusesUnchangedBlankTakenAndTooLongNames() throws Exception {
        // Created later (2000 against 1000), so "first" is row 0, the one option() acts on.
        File video = save("first", 1.2, 2000L);
        save("second", 1.2, 1000L);
        openStudio(2);
        option(R.id.tv_option_rename);
        RenameDialogFragment rename = dialog(RenameDialogFragment.class);
        assertEquals("first", ((EditText) rename.requireView().findViewById(R.id.edt_name)).getText().toString());
        // Submitting the unchanged name shows a toast and closes the dialog without touching the
        // file.
        clickAndIdle(rename.requireView().findViewById(R.id.tv_rename));
        assertEquals(home.getString(R.string.name_not_change), ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isAdded());
        assertTrue(video.exists());

        option(R.id.tv_option_rename);
        rename = dialog(RenameDialogFragment.class);
        EditText name = rename.requireView().findViewById(R.id.edt_name);
        TextInputLayout layout = rename.requireView().findViewById(R.id.til_edt_name);

        name.setText("   ");
        clickAndIdle(rename.requireView().findViewById(R.id.tv_rename));
        assertEquals(home.getString(R.string.name_cannot_be_blank), String.valueOf(layout.getError()));
        // Editing the text clears the earlier error, as the next assertion checks.
        name.setText("second");
        assertNull(layout.getError());
        clickAndIdle(rename.requireView().findViewById(R.id.tv_rename));
        assertEquals(home.getString(R.string.name_has_already_been_used), String.valueOf(layout.getError()));
        name.setText("x".repeat(50));
        // 50 characters are cut to 40, so the field limits input length.
        assertEquals(40, name.getText().length());
        assertTrue(video.exists());

        // The surrounding spaces are trimmed, so the file becomes holiday.mp4 in the same folder.
        name.setText(" holiday ");
        clickAndIdle(rename.requireView().findViewById(R.id.tv_rename));
        File renamed = new File(video.getParentFile(), "holiday.mp4");
        assertFalse(video.exists());
        assertTrue(renamed.exists());
        assertTrue(storedPaths().contains(renamed.getPath()));
        assertEquals(home.getString(R.string.renamed_video_to) + " holiday", ShadowToast.getTextOfLatestToast());
        // The list refreshes asynchronously, so the new title is awaited.
        await(() -> shownTitles().contains("holiday"));
    }

    @Test
    public void editorOpensWithToolAndVideoButNotMissingOrShortOnes() throws Exception {
        // Created dates 3000, 2000, 1000 put these in rows 0, 1 and 2; "short" lasts 0.5 s.
        File video = save("long", 1.5, 3000L);
        File tooShort = save("short", 0.5, 2000L);
        File gone = save("gone", 1.5, 1000L);
        openStudio(3);
        // Deleted after the list loaded, so the row stays while its file is gone.
        assertTrue(gone.delete());

        clickAndIdle(row(2));
        assertEquals(home.getString(R.string.cant_play_video), ShadowToast.getTextOfLatestToast());
        option(2, R.id.tv_option_cut);
        assertEquals(home.getString(R.string.video_file_does_not_exist), ShadowToast.getTextOfLatestToast());
        option(1, R.id.tv_option_music);
        assertEquals(home.getString(R.string.duration_too_short), ShadowToast.getTextOfLatestToast());
        // None of the refused actions started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        option(0, R.id.tv_option_speed);
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExtraEditorActivity.class.getName(), edit.getComponent().getClassName());
        // The speed option sends function type 3.
        assertEquals(3, edit.getIntExtra("com.extra.EXTRA_FUNCTION_TYPE", 0));
        VideoItem sent = edit.getParcelableExtra("com.extra.EXTRA_SERIALIZABLE_VIDEO");
        assertEquals(video.getPath(), sent.path);
        // size carries 1500, the duration in ms that save stored for 1.5 s.
        assertEquals(1500L, sent.size);
        assertTrue(tooShort.exists());
    }

    /** The queries of StudioDao: newest first, short durations in seconds, rows of missing files dropped, update, delete by path. */
    @Test
    public void databaseQueries() throws Exception {
        // A bare activity is only a context here; no studio screen is opened.
        home = Robolectric.buildActivity(Activity.class).setup().get();
        File a = save("a", 1.2, 1000L);
        File b = save("b", 1.2, 2000L);
        File missing = save("missing", 1.2, 3000L);
        assertTrue(missing.delete());
        // Shares a's path, with duration 7 and created date 500; the check below expects 7000, so
        // durations this short are read as seconds.
        AppRunner.addToStudio("seconds", a.getPath(), 7L, 500L);

        StudioDao dao = new StudioDao(home);
        dao.store = new SqliteHelper(home).getWritableDatabase();
        // Three rows come back in the order b (2000), a (1000), seconds (500), with the row of the
        // missing file dropped.
        ArrayList videos = dao.getAllVideos();
        ((SQLiteDatabase) dao.store).close();
        assertEquals(3, videos.size());
        assertEquals("b", ((VideoItem) videos.get(0)).title);
        assertEquals("a", ((VideoItem) videos.get(1)).title);
        assertEquals(1200L, ((VideoItem) videos.get(1)).size);
        assertEquals(7000L, ((VideoItem) videos.get(2)).size);
        assertEquals("320x240", ((VideoItem) videos.get(0)).resolution);
        assertEquals(2000L, ((VideoItem) videos.get(0)).createdDate);
        // The missing file's row is deleted from the table, not only left out of the result.
        assertFalse(storedPaths().contains(missing.getPath()));

        VideoItem first = (VideoItem) videos.get(0);
        first.title = "renamed";
        first.path = "/elsewhere/renamed.mp4";
        StudioDao.updateStudioVideo(home, first);
        // Rows are in ID order: a, b's row updated in place, then the "seconds" row that shares
        // a's path.
        assertEquals(List.of(a.getPath(), "/elsewhere/renamed.mp4", a.getPath()), storedPaths());

        // Both rows that share a's path are removed.
        StudioDao.deleteByPath(home, a.getPath());
        assertEquals(List.of("/elsewhere/renamed.mp4"), storedPaths());
        // Updating b's row to a new path did not move or delete b's file.
        assertTrue(b.exists());
    }

    /** Saves a video as the export does: a file (in a folder FileProvider serves) and its TABLE_STUDIO row. */
    private File save(String title, double seconds, long createdDate) {
        // A folder under the app's files dir that FileProvider serves, as the share test needs.
        File file = TestMedia.video(new File(RuntimeEnvironment.getApplication().getFilesDir(), "videos"), title + ".mp4", seconds);
        // Duration in ms, rounded: 1.2 s gives 1200.
        AppRunner.addToStudio(title, file.getPath(), Math.round(seconds * 1000), createdDate);
        return file;
    }

    /** The PATH column of every row, in ID order. */
    private List<String> storedPaths() {
        List<String> paths = new ArrayList<>();
        SQLiteDatabase db = new SqliteHelper(home).getReadableDatabase();
        // The cursor closes with the try block; the database is closed after it.
        try (Cursor cursor = db.rawQuery("SELECT PATH FROM TABLE_STUDIO ORDER BY ID", null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        db.close();
        return paths;
    }

    private void openStudio(int rows) throws Exception {
        MainActivity main = AppRunner.home();
        home = main;
        clickAndIdle(main.findViewById(R.id.btn_myCreate));
        studio = (StudioFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertNotNull(studio);
        // Waits for both the adapter's item count and the laid-out children, so row(i) finds a
        // holder.
        await(() -> studio.recyclerView.getAdapter().getItemCount() == rows && studio.recyclerView.getChildCount() == rows);
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = studio.recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A row that is not laid out yields a null entry instead of a title.
            titles.add(holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private View row(int index) {
        return studio.recyclerView.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Opens the options of the first row and picks one. */
    private void option(int id) {
        option(0, id);
    }

    private void option(int index, int id) {
        // btn_more opens a ViewerDialogFragment, whose view holds the option ids.
        clickAndIdle(row(index).findViewById(R.id.btn_more));
        clickAndIdle(dialog(ViewerDialogFragment.class).requireView().findViewById(id));
    }

    private <T extends Fragment> T dialog(Class<T> type) {
        // Searches only the studio's child fragment manager and fails if no dialog of that type is
        // there.
        for (Fragment fragment : studio.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void clickAndIdle(View view) {
        // performClick returns true only when a click listener ran, so a dead button fails here.
        assertTrue(view.performClick());
        // Past the app's 500 ms guard against fast repeated taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets the background loader finish and the main thread lay out its result. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 10 ms real sleep and 20 ms looper time, about 2 s real, before the
        // final assert.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Checks home under Robolectric: its studio preview, filled from rows the tests add to the studio
 * table, the intents its buttons send, and Back, which either finishes home or shows the rate
 * dialog. Rate state lives in the RateSettings singleton, reset by reflection before each test,
 * and in the rate preferences file, which tests write directly to put each rule just inside or
 * outside its limit. Relaunching MainActivity stands for a later launch. homeWithStudio holds
 * HomeFragment.LOCK while home starts, so the studio load finishes after home is shown.
 */
package com.jalvomex.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.photomusic.ui.ExtraEditorActivity;
import com.jalvomex.photomusic.ui.MainActivity;
import com.jalvomex.photomusic.ui.MainVideoActivity;
import com.music.photo.videos.videomaker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import unnamed.HomeFragment;
import unnamed.RateDialogFragment;
import unnamed.RateSettings;
import unnamed.SqliteHelper;
import unnamed.StudioFragment;

/** Job 2 (home: recent studio videos, the five feature buttons) and job 9 (Back on home: rate or exit). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File clip;

    @Before
    public void forgetTheRateSettingsOfEarlierTests() throws Exception {
        // The rate settings live as long as the process and keep the app they were made with; each
        // test starts a new app.
        java.lang.reflect.Field instance = RateSettings.class.getDeclaredField("instance");
        // The static field is private, so it is opened by reflection and set to null; the next
        // getInstance builds settings for this test's app.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void homeShowsTheThreeNewestStudioVideos() throws Exception {
        for (int i = 1; i <= 4; i++) {
            // Created dates 1000 to 4000 ms, so video 4 is newest.
            addVideo("video " + i, copyOfClip("video" + i + ".mp4"), i * 1000L);
        }
        // A row whose file never exists: it counts toward nothing, and home deletes it from the
        // table.
        addVideo("gone", new File(temp.getRoot(), "gone.mp4"), 9000L);

        MainActivity home = homeWithStudio();
        View layoutStudio = home.findViewById(R.id.layout_studio);
        TextView more = home.findViewById(R.id.tv_more);
        // The count text gets its parentheses once the load has finished.
        AppRunner.waitFor(() -> more.getText().toString().contains("("), 5);

        assertEquals("(4)", more.getText().toString().trim());
        assertEquals(View.VISIBLE, layoutStudio.getVisibility());
        RecyclerView list = home.findViewById(R.id.rv_studio);
        // Measuring and laying out at 720 by 1280 creates the view holders that
        // findViewHolderForAdapterPosition reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            // Newest first: positions 0, 1 and 2 show videos 4, 3 and 2.
            assertEquals("video " + (4 - i), title.getText().toString());
        }
        SQLiteDatabase db = new SqliteHelper(app).getReadableDatabase();
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "TABLE_STUDIO"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "TABLE_STUDIO", "TITLE = ?", new String[]{"gone"}));
        db.close();
    }

    @Test
    public void studioCountCapsAtTwentyAndAnEmptyStudioIsHidden() throws Exception {
        // 21 rows, one above the cap, with created dates 0 to 20.
        File[] files = new File[21];
        for (int i = 0; i < files.length; i++) {
            files[i] = copyOfClip("video" + i + ".mp4");
            addVideo("video " + i, files[i], i);
        }
        MainActivity home = homeWithStudio();
        TextView more = home.findViewById(R.id.tv_more);
        AppRunner.waitFor(() -> more.getText().toString().contains("("), 5);
        // Above twenty the count shows as (20+).
        assertEquals("(20+)", more.getText().toString().trim());

        // A video deleted outside home: the studio's update broadcast reloads home.
        assertTrue(files[0].delete());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
        // With one file gone, 20 rows remain, and exactly twenty shows plainly as (20).
        AppRunner.waitFor(() -> more.getText().toString().trim().equals("(20)"), 5);

        for (File file : files) {
            file.delete();
        }
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
        // With no files left the studio layout is hidden, the count empty and every row removed
        // from the table.
        AppRunner.waitFor(() -> home.findViewById(R.id.layout_studio).getVisibility() == View.GONE, 5);
        assertEquals("", more.getText().toString().trim());
        SQLiteDatabase db = new SqliteHelper(app).getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "TABLE_STUDIO"));
        db.close();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = AppRunner.home();

        home.findViewById(R.id.new_project).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainVideoActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal SINGLE_TOP exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());

        int[] tools = {R.id.btn_editor_music, R.id.btn_editor_cut, R.id.btn_editor_speed};
        for (int i = 0; i < tools.length; i++) {
            home.findViewById(tools[i]).performClick();
            next = shadowOf(home).getNextStartedActivity();
            assertEquals(ExtraEditorActivity.class.getName(), next.getComponent().getClassName());
            // Buttons in order send types 1, 2 and 3 to the editor.
            assertEquals(i + 1, next.getIntExtra("com.extra.EXTRA_FUNCTION_TYPE", 0));
        }

        home.findViewById(R.id.btn_myCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof StudioFragment);
        // My Create shows the studio inside home instead of starting an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOnHomeExitsOrAsksForARatingOnSchedule() {
        MainActivity home = AppRunner.home();
        pressBack(home);
        // The first Back finishes home without checking the rate rules.
        assertTrue(home.isFinishing());
        assertNull(rateDialog(home));

        // The next Back (a later launch) is the first that checks the rate rules: they hold.
        home = relaunch();
        pressBack(home);
        RateDialogFragment dialog = rateDialog(home);
        assertNotNull(dialog);
        assertFalse(home.isFinishing());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertEquals(System.currentTimeMillis(), prefs().getLong("android_rate_remind_interval", 0), 60_000);

        // Presses 3 and 4 exit; press 5 checks the rules again, but "later" holds for 90 days.
        for (int press = 3; press <= 5; press++) {
            home = relaunch();
            pressBack(home);
            assertTrue(home.isFinishing());
            assertNull(rateDialog(home));
        }
        // The stored count rises by one per Back, five in all.
        assertEquals(5, prefs().getInt("time_show_rate_dialog", 0));
    }

    @Test
    public void rateRulesGateTheDialogOnACheckedBack() {
        // One rule short by a little keeps the dialog away: install days, launch times, "later".
        assertNull(rateDialog(checkedBack(rate -> rate.installDays = 3,
                stored -> stored.putLong("android_rate_install_date", now() - 2 * DAY))));
        assertNull(rateDialog(checkedBack(rate -> rate.launchTimes = 5,
                stored -> stored.putInt("android_rate_launch_times", 4))));
        assertNull(rateDialog(checkedBack(rate -> { },
                stored -> stored.putLong("android_rate_remind_interval", now() - 89 * DAY))));
        // All rules met: 4 days past the 3 needed, 5 launches of 5, and 91 days since "later".
        MainActivity home = checkedBack(rate -> {
            rate.installDays = 3;
            rate.launchTimes = 5;
        }, stored -> stored.putLong("android_rate_install_date", now() - 4 * DAY).putInt("android_rate_launch_times", 5)
                .putLong("android_rate_remind_interval", now() - 91 * DAY));
        RateDialogFragment dialog = rateDialog(home);
        assertNotNull(dialog);

        // "Rate now" opens the store page, and the dialog never comes back.
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is a view intent whose data ends with this app's package id.
        assertTrue(store.getDataString().endsWith("?id=" + app.getPackageName()));
        assertNull(rateDialog(checkedBack(rate -> { }, stored -> { })));
    }

    /** A later launch of home whose Back checks the rate rules (count 8), after the given changes. */
    private MainActivity checkedBack(Consumer<RateSettings> setting, Consumer<SharedPreferences.Editor> stored) {
        MainActivity home = relaunch();
        // The count is set to 8 and committed before the settings change and before Back.
        SharedPreferences.Editor editor = prefs().edit().putInt("time_show_rate_dialog", 8);
        stored.accept(editor);
        editor.commit();
        setting.accept(RateSettings.getInstance(app));
        pressBack(home);
        // Home finishes exactly when no dialog was shown.
        assertEquals(rateDialog(home) == null, home.isFinishing());
        return home;
    }

    /** Back as the system hands it to the activity. */
    private static void pressBack(MainActivity home) {
        // Goes through the dispatcher, as the system does, so the activity's registered callbacks
        // handle Back; idling runs what they post.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** A studio row of a 500 ms video. */
    private static void addVideo(String title, File file, long createdDate) {
        AppRunner.addToStudio(title, file.getPath(), 500L, createdDate);
    }

    private File copyOfClip(String name) throws Exception {
        // The source clip is made once per test and copied; Files.copy fails if a copy of that
        // name already exists.
        if (clip == null) {
            clip = TestMedia.video(temp.getRoot(), "clip.mp4", 0.5);
        }
        File copy = new File(temp.getRoot(), name);
        Files.copy(clip.toPath(), copy.toPath());
        return copy;
    }

    /**
     * Home with its studio list loaded. Home takes the load's result only while it is shown in its
     * window; Robolectric runs posted work between onResume and attaching the window, so the load
     * is held until home is shown.
     */
    private static MainActivity homeWithStudio() {
        synchronized (HomeFragment.LOCK) {
            return AppRunner.home();
        }
    }

    private MainActivity relaunch() {
        return AppRunner.start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    private SharedPreferences prefs() {
        // Mode 0 is private mode; the rate keys used here live in this file.
        return app.getSharedPreferences("android_rate_pref_file", 0);
    }

    private static RateDialogFragment rateDialog(MainActivity home) {
        // The dialog is found by its class-name tag, and this returns null when it was never
        // shown.
        return (RateDialogFragment) home.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getName());
    }
}

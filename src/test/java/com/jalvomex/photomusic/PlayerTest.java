/*
 * Plays a saved 25 s clip in ExoPlayerActivity reached through home's studio, then checks window
 * flags, double-tap seeking, the full-screen button and closing. openPlayer writes the clip and
 * its studio row, taps the row, and builds the activity from the intent home asked to start. It
 * also sets the video field that the test later compares against. doubleTap sends synthetic touch
 * events to the player view, so only the x position picks the direction: near the right edge seeks
 * forward, near the left edge seeks back.
 */
package com.jalvomex.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.ui.MainActivity;
import com.music.photo.videos.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import unnamed.FileUtils;
import unnamed.StudioFragment;

/** Job 4: a saved video played from the studio; double tap seeks, the button turns full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {
    /**
     * Set by openPlayer, which must run before the field is read.
     */
    private File video;

    @Test
    public void playsSeeksByDoubleTapAndTogglesFullScreen() throws Exception {
        ActivityController<ExoPlayerActivity> controller = openPlayer();
        ExoPlayerActivity player = controller.get();
        assertEquals(Uri.fromFile(video), player.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.player.getPlayWhenReady());
        assertNotEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(player.playerView.getPlayer() == player.player);
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Masking with the same flags makes the check ignore any other visibility bits.
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(immersive, player.getWindow().getDecorView().getSystemUiVisibility() & immersive);
        // Seeking is checked only after the player knows the clip's duration of over 20 s.
        AppRunner.waitFor(() -> player.player.getDuration() > 20000, 3);

        // width - 40 is 40 px from the right edge, inside the forward side.
        int width = player.getResources().getDisplayMetrics().widthPixels;
        long start = player.player.getCurrentPosition();
        doubleTap(player, width - 40);
        // A forward double tap adds 10000 ms; the 100 ms tolerance covers playback between the
        // reads.
        assertEquals(start + 10000, player.player.getCurrentPosition(), 100);
        assertEquals(View.VISIBLE, player.forwardLayout.getVisibility());
        // 600 ms later the forward overlay has hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, player.forwardLayout.getVisibility());
        doubleTap(player, width - 40);
        long before = player.player.getCurrentPosition();
        doubleTap(player, 40);
        assertEquals(before - 10000, player.player.getCurrentPosition(), 100);
        assertEquals(View.VISIBLE, player.backwardLayout.getVisibility());
        // From about 10 s, one more backward step reaches 0 and the next stays clamped at 0.
        doubleTap(player, 40);
        doubleTap(player, 40);
        assertEquals(0, player.player.getCurrentPosition());
        // Three forward steps from 0 ask for 30 s, and the position is clamped to the 25 s
        // duration.
        for (int i = 0; i < 3; i++) {
            doubleTap(player, width - 40);
        }
        assertEquals(player.player.getDuration(), player.player.getCurrentPosition(), 100);
        AppRunner.screenshot(player, "4-player");

        player.findViewById(R.id.btn_full_screen).performClick();
        // The first click of the full-screen button asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same instance after the change means the activity was not recreated, so isFullScreen
        // survived the rotation.
        assertTrue(controller.get() == player);
        assertTrue(player.isFullScreen);
        AppRunner.screenshot(player, "4-player-full-screen");
        player.findViewById(R.id.btn_full_screen).performClick();
        // The second click goes back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Leaving with back finishes the activity and leaves the player idle.
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }

    /** Saves a 25 s video, opens the studio from home and taps its row. */
    private ActivityController<ExoPlayerActivity> openPlayer() throws Exception {
        video = TestMedia.video(FileUtils.getAppDirectory(), "clip.mp4", 25);
        // 25000 is the duration in ms and 1000 the created date.
        AppRunner.addToStudio("clip", video.getPath(), 25000L, 1000L);
        MainActivity home = AppRunner.home();
        home.findViewById(R.id.btn_myCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StudioFragment studio = (StudioFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        AppRunner.waitFor(() -> studio.recyclerView.getChildCount() == 1, 3);
        RecyclerView.ViewHolder row = studio.recyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup runs create, start and resume on the activity built from the row's intent.
        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Two taps 100 ms apart at x, half way down the player. */
    private static void doubleTap(ExoPlayerActivity activity, float x) {
        View view = activity.playerView;
        // Half the view's height, so only x decides the seek direction.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Each down has an up 30 ms later, and the two taps are 100 ms apart, close enough to
        // count as one double tap.
        for (long down : new long[]{t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y, 0));
        }
    }
}

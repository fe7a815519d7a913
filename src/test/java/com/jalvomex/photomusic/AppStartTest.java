/*
 * Checks app start on Robolectric: it launches the manifest's launcher, advances the main looper's
 * clock past the splash delay, and confirms the splash finished and asked for MainActivity. It
 * then starts MainActivity from that intent, checks that HomeFragment fills frame_layout, and
 * saves both screens as PNGs.
 */
package com.jalvomex.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvomex.photomusic.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.HomeFragment;

import static org.robolectric.Shadows.shadowOf;

/** Job 1: the manifest's launcher shows the splash, which hands on to home after its timer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void splashMovesOnToHome() {
        Activity splash = AppRunner.launch();
        AppRunner.screenshot(splash, "1-splash");
        // Five seconds of looper time lets the splash's delayed handoff run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        // Robolectric records the started intent without launching it, so the test starts
        // MainActivity itself below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppCompatActivity home = AppRunner.start(MainActivity.class, next);
        // Home shows when frame_layout holds HomeFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(
                com.music.photo.videos.videomaker.R.id.frame_layout) instanceof HomeFragment);
        AppRunner.screenshot(home, "2-home");
    }
}

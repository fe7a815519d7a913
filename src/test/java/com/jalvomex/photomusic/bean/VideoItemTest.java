/*
 * Checks that a VideoItem written to a Parcel and rebuilt through its CREATOR comes back with the
 * same value in each field the test reads.
 */
package com.jalvomex.photomusic.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoItemTest {
    @Test
    public void parcelRoundTripKeepsEveryField() {
        VideoItem video = new VideoItem(7, "clip", "/sdcard/clip.mp4", "clipstudio", 4200L, "720x1280", 1700000000000L);
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it must be rewound before the
        // CREATOR reads from it.
        parcel.setDataPosition(0);
        VideoItem back = VideoItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(7L, back.id);
        assertEquals("clip", back.title);
        assertEquals("/sdcard/clip.mp4", back.path);
        assertEquals("clipstudio", back.album);
        // The constructor gets one length value, 4200, and the test expects both size and duration
        // to come back equal to it.
        assertEquals(4200L, back.size);
        assertEquals(4200L, back.duration);
        assertEquals("720x1280", back.resolution);
        assertEquals(1700000000000L, back.createdDate);
    }
}

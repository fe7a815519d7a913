package com.jalvomex.photomusic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Makes small media files for the tests with the machine's ffmpeg. */
public final class TestMedia {
    private TestMedia() {
    }

    /** A JPEG of one colour (e.g. "red", "0x3366ff"), width x height. */
    public static File image(File dir, String name, String color, int width, int height) {
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "color=c=" + color + ":s=" + width + "x" + height, "-frames:v", "1");
    }

    /** An H.264 + AAC MP4 of the given length, 320x240 at 30 fps, with a tone. */
    public static File video(File dir, String name, double seconds) {
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "testsrc=s=320x240:r=30:d=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    /** An AAC (.m4a) or MP3 tone of the given length, by the name's ending. */
    public static File audio(File dir, String name, double seconds) {
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "sine=frequency=660:duration=" + seconds);
    }

    /** The media's length in seconds, as ffprobe reads it. */
    public static double durationSeconds(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return Double.parseDouble(out);
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The video's picture at the given second, as a PNG. */
    public static File frame(File video, double seconds, File png) {
        return ffmpeg(png, "-ss", String.valueOf(seconds), "-i", video.getPath(), "-frames:v", "1");
    }

    /** The mean loudness of the media's sound in dB, as ffmpeg's volumedetect measures it. */
    public static double meanVolume(File media) {
        try {
            Process p = new ProcessBuilder("ffmpeg", "-i", media.getPath(), "-af", "volumedetect", "-f", "null", "-")
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            Matcher mean = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
            if (!mean.find()) {
                throw new AssertionError(out);
            }
            return Double.parseDouble(mean.group(1));
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds MediaStore rows (e.g. _id, _data, bucket_display_name...) that queries of uri return. */
    public static void mediaStore(Uri uri, String[] columns, Object[]... rows) {
        ContentProvider provider = ShadowContentResolver.getProvider(uri);
        if (!(provider instanceof MediaRows)) {
            provider = new MediaRows();
            ShadowContentResolver.registerProviderInternal(uri.getAuthority(), provider);
        }
        ((MediaRows) provider).columns.put(uri.getPath(), columns);
        ((MediaRows) provider).rows.put(uri.getPath(), rows);
    }

    /**
     * The device's external storage, laid out as a phone's (the public folders, Movies among them,
     * under its root): blocks of 4 KiB in all, free of them free (and available).
     */
    public static void deviceStorage(int blocks, int free) {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, free, free);
    }

    /** Every source the platform's MediaPlayer opens plays for ms milliseconds. */
    public static void playerDuration(int ms) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** A media provider answering each query of a uri with the rows added for it. */
    static final class MediaRows extends ContentProvider {
        final Map<String, String[]> columns = new HashMap<>();
        final Map<String, Object[][]> rows = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (!columns.containsKey(uri.getPath())) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(columns.get(uri.getPath()));
            for (Object[] row : rows.get(uri.getPath())) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The media's stream types in order, as ffprobe reads them, e.g. "video\naudio". */
    public static String streamTypes(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                    "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static File ffmpeg(File out, String... input) {
        out.getParentFile().mkdirs();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(input));
        command.add(out.getPath());
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0 || !out.isFile()) {
                throw new AssertionError("ffmpeg failed: " + log);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

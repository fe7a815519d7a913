package com.jalvomex.photomusic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

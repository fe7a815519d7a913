/*
 * Builds and runs one FFmpeg command that cuts an audio range from an input file, applies volume
 * and tempo filters, and encodes AAC at 44100 Hz to an output path. call executes at most once per
 * task. A static lock serializes building and running across all tasks, and FFmpeg.cancel is
 * called before each execution.
 */
package unnamed;

import android.text.TextUtils;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FFmpegTask implements Callable {
    /**
     * Shared by every instance, so only one task's command runs at a time.
     */
    public static final Object LOCK = new Object();

    /**
     * Makes call execute once; any later call returns -1.
     */
    public final AtomicBoolean started;
    public final float volume;
    public final String inputPath;
    /**
     * A value of -1 means no end, so no -t duration is added.
     */
    public final long endMillis;
    public final long startMillis;
    public final String outputPath;
    public final float speed;

    public FFmpegTask(String inputPath, String outputPath, long startMillis, long endMillis,
            float speed, float volume) {
        this.started = new AtomicBoolean(false);
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.speed = speed;
        this.volume = volume;
    }

    public static String[] buildCommandArgs(String inputPath, String outputPath,
            long startMillis, long endMillis, float speed, float volume) {
        StringBuilder effectBuilder = new StringBuilder();
        String volumePart = String.format(Locale.US, "volume=%.3f", volume);
        String tempoPart = String.format(Locale.US, "atempo=%.3f", speed);
        // When both values differ from 1, the filter is volume then atempo, joined by a comma.
        // When only one differs, that filter is used alone, and when both are 1 no -af is added.
        // Formatting with Locale.US keeps a dot as the decimal separator.
        if (Float.compare(volume, 1.0f) == 0 || Float.compare(speed, 1.0f) == 0) {
            if (Float.compare(speed, 1.0f) != 0) {
                effectBuilder.append(tempoPart);
            } else if (Float.compare(volume, 1.0f) != 0) {
                effectBuilder.append(volumePart);
            }
        } else {
            effectBuilder.append(volumePart).append(",").append(tempoPart);
        }
        FileUtils.newBuilder("volumeSpeedBuilder length = ").append(effectBuilder.length());
        ArrayList<String> args = new ArrayList<>();
        args.add("-i");
        args.add(inputPath);
        // A zero start adds no -ss; any other start is passed in seconds with three decimals.
        if (startMillis != 0L) {
            args.add("-ss");
            args.add(String.format(Locale.US, "%.3f", startMillis / 1000.0f));
        }
        if (endMillis != -1L) {
            args.add("-t");
            // The duration is the input span divided by speed, since atempo shortens it. Example:
            // start 2000, end 8000 and speed 2 give -t 3.000.
            args.add(String.format(Locale.US, "%.3f", ((endMillis - startMillis) / 1000.0f) / speed));
        }
        if (effectBuilder.length() != 0) {
            args.add("-af");
            args.add(effectBuilder.toString());
        }
        args.add("-c:a");
        args.add("aac");
        args.add("-ar");
        args.add("44100");
        // -y lets FFmpeg overwrite an existing output file.
        args.add("-y");
        args.add(outputPath);
        return args.toArray(new String[0]);
    }

    @Override
    public final Object call() {
        if (!started.compareAndSet(false, true)) {
            return -1;
        }
        synchronized (LOCK) {
            String[] args = buildCommandArgs(inputPath, outputPath, startMillis, endMillis, speed, volume);
            TextUtils.join(" ", args);
            FFmpeg.cancel();
            // Returns FFmpeg.execute's result as the Callable's value.
            return FFmpeg.execute(args);
        }
    }
}

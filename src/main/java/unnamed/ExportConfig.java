package unnamed;

import java.util.ArrayList;

/**
 * Frames made by the frame generation for the current project: one list of frame paths per image
 * pair (the transition from image i to image i + 1), the count made so far and the total the
 * editor expects. Readers and the generation share LOCK.
 */
public final class ExportConfig {
    public static final Object LOCK = new Object();
    /** Frames per second of the preview and the exported video. */
    public static final int frameRate = 30;

    private static ExportConfig instance;

    /** One list of frame paths per image pair, in pair order. */
    public final ArrayList imagePaths = new ArrayList();
    /** Frames written so far over all pairs. */
    public int imageCount = 0;
    /** Frames of the whole slideshow, as the editor counts them. */
    public int totalFrames = 0;

    public static synchronized ExportConfig getInstance() {
        if (instance == null) {
            instance = new ExportConfig();
        }
        return instance;
    }

    /** Frames written so far. */
    public int getLoadedFrames() {
        synchronized (LOCK) {
            return imageCount;
        }
    }

    /**
     * How far the slideshow timeline is ready, in frames: every finished pair gives its image's
     * imageDuration seconds of still frames and its 30 transition frames, a pair in progress its
     * still frames and the frames made so far, and the last image's still frames count once the
     * timeline reaches totalFrames.
     */
    public int getReadyTimelineFrames() {
        synchronized (LOCK) {
            int hold = TransitionSettings.getInstance().imageDuration * frameRate;
            int pairs = imageCount / frameRate;
            int partial = imageCount % frameRate;
            int ready = pairs * (hold + frameRate) + (partial > 0 ? hold + partial : 0);
            if (partial == 0 && ready + hold == totalFrames) {
                ready = totalFrames;
            }
            return ready;
        }
    }

    /** Forgets every frame, before a new generation run. */
    public void clear() {
        synchronized (LOCK) {
            imagePaths.clear();
            imageCount = 0;
        }
    }
}

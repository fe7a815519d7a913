/*
 * Holds one shared set of export parameters, reached through getInstance(), which creates it
 * lazily with defaults. The output frame size comes from two inputs: width, a base size picked
 * from DefaultsHolder.resolutionIndex at construction, and aspectRatio, an "a:b" string. getWidth
 * and getHeight scale the base by that ratio and round each result to an even number.
 */
package unnamed;

import com.jalvomex.photomusic.bean.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public final class ExportSettings {
    public static volatile ExportSettings instance;
    public List clips;
    public float[] scale;
    public MediaInfo transform;
    public EffectItem rightTrack;
    public final ArrayList items;
    public boolean isDirty;
    public EffectItem leftTrack;
    public boolean isEnabled;
    public long duration;
    public boolean hasWatermark;
    public String aspectRatio;
    public List effects;
    public boolean isMuted;
    public int width;
    public float volume;
    public String title;
    public String description;
    public SelectableItem musicInfo;
    /** Set with transform: the export mixes in transform.audioPath as its sound track. */
    public boolean hasMusic;

    public ExportSettings() {
        hasWatermark = false;
        isEnabled = false;
        items = new ArrayList();
        isMuted = false;
        transform = null;
        isDirty = false;

        final int quality = DefaultsHolder.resolutionIndex;
        // DefaultsHolder.resolutionIndex is read once at construction: 0 gives 480, 2 gives
        // 1080, and any other value gives 720.
        width = quality != 0 ? (quality != 2 ? 720 : 1080) : 480;

        aspectRatio = "1:1";
        volume = 0.0f;
        duration = 0L;
        scale = new float[]{1.0f, 1.0f};
        clips = new ArrayList();
        effects = new ArrayList();
    }

    /**
     * The method is synchronized and also locks the class inside, so getInstance creates at most
     * one instance; volatile makes the stored object visible to other threads.
     */
    public static synchronized ExportSettings getInstance() {
        if (instance == null) {
            synchronized (ExportSettings.class) {
                if (instance == null) {
                    instance = new ExportSettings();
                }
            }
        }
        return instance;
    }

    /**
     * aspectRatio must be two integers separated by ":", or parsing throws, and a zero part makes
     * the division throw. When the first part is no larger than the second, the base is scaled by
     * second/first; otherwise the base is returned unchanged. An odd result is raised by one, so
     * 481 would become 482. Example: "9:16" with width 720 gives 16*720/9 = 1280.
     */
    public final int getWidth() {
        int[] array = new int[2];
        final String[] split = aspectRatio.split(":", 2);
        array[0] = Integer.parseInt(split[0]);
        array[1] = Integer.parseInt(split[1]);
        final int n = array[0];
        final int n2 = array[1];
        if (n <= n2) {
            return (n2 * width / n) + (n2 * width / n) % 2;
        }
        return width + width % 2;
    }

    /**
     * Mirrors getWidth: "16:9" with width 720 gives 16*720/9 = 1280, while "1:1" and "9:16" give
     * 720.
     */
    public final int getHeight() {
        int[] array = new int[2];
        final String[] split = aspectRatio.split(":", 2);
        array[0] = Integer.parseInt(split[0]);
        array[1] = Integer.parseInt(split[1]);
        final int n = array[0];
        final int n2 = array[1];
        if (n <= n2) {
            return width + width % 2;
        }
        return (n * width / n2) + (n * width / n2) % 2;
    }
}

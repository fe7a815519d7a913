package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.jalvomex.photomusic.bean.AudioItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The slideshow editor's overlay and music choices, and the bundled effect and frame overlays.
 * Sources map a ratio name (ratioNames) to the drawables offered for it; "ratio_default" serves
 * any other ratio.
 */
public final class ResourceLoader {
    /** Aspect ratio ("w:h") to the ratio name the overlay lists are kept under. */
    public static final HashMap<String, String> ratioNames = new HashMap<>();

    static {
        ratioNames.put("1:1", "ratio_1_1");
        ratioNames.put("16:9", "ratio_16_9");
        ratioNames.put("9:16", "ratio_9_16");
        ratioNames.put("4:5", "ratio_4_5");
        ratioNames.put("4:3", "ratio_4_3");
        ratioNames.put("3:4", "ratio_3_4");
    }

    private static ResourceLoader instance;

    /** Effects are plain tints and suit every ratio. */
    public final Map<String, int[]> effectsSource = new HashMap<>();
    /** Frames are drawn for each ratio. */
    public final Map<String, int[]> framesSource = new HashMap<>();

    /** The chosen effect overlay, null for none. */
    public EffectItem currentEffect;
    /** The chosen frame overlay, null for none. */
    public EffectItem currentFrame;
    /** Opacity of the effect overlay, 0.25 to 0.75. */
    public float opacity = 0.3f;
    public float musicVolume = 0.3f;
    public AudioItem currentMusic;
    /** Path of the file the slideshow music plays from. */
    public String musicSource;

    private ResourceLoader() {
        effectsSource.put("ratio_default", new int[]{R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3});
        framesSource.put("ratio_1_1", new int[]{R.drawable.frame_r11_1, R.drawable.frame_r11_2});
        framesSource.put("ratio_16_9", new int[]{R.drawable.frame_r169_1, R.drawable.frame_r169_2});
        framesSource.put("ratio_9_16", new int[]{R.drawable.frame_r916_1, R.drawable.frame_r916_2});
        framesSource.put("ratio_4_5", new int[]{R.drawable.frame_r45_1, R.drawable.frame_r45_2});
        framesSource.put("ratio_4_3", new int[]{R.drawable.frame_r43_1, R.drawable.frame_r43_2});
        framesSource.put("ratio_3_4", new int[]{R.drawable.frame_r34_1, R.drawable.frame_r34_2});
        framesSource.put("ratio_default", new int[]{R.drawable.frame_r11_1, R.drawable.frame_r11_2});
    }

    public static synchronized ResourceLoader getInstance() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }

    /**
     * The list of one tool ("effects" or "frames") for a ratio name: a "none" entry (effectId 0,
     * no drawable), then the source's drawables for that ratio, named "<type>_<n>" with effectId n.
     */
    public static List<EffectItem> loadItems(Map<String, int[]> source, String ratioName, String type) {
        int[] drawables = source.containsKey(ratioName) ? source.get(ratioName) : source.get("ratio_default");
        List<EffectItem> items = new ArrayList<>();
        EffectItem none = new EffectItem("none", 0);
        none.effectId = 0;
        items.add(none);
        if (drawables != null) {
            for (int i = 0; i < drawables.length; i++) {
                EffectItem item = new EffectItem(type + "_" + (i + 1), drawables[i]);
                item.effectId = i + 1;
                items.add(item);
            }
        }
        return items;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}

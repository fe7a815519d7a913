package unnamed;

import com.music.photo.videos.videomaker.R;

/**
 * Slideshow timing and the chosen transition: imageDuration is how many seconds each image is held
 * before its one-second transition, transitionType the position picked in the transition tool.
 */
public final class TransitionSettings {
    /** The entries of the transition tool, in list order. */
    public static final TransitionConfig[] CONFIGS = {
            new TransitionConfig(R.string.transition_mix, 0, TransitionType.values()),
            new TransitionConfig(R.string.transition_fade, 1, TransitionType.Fade),
            new TransitionConfig(R.string.transition_wipe, 2, TransitionType.Wipe_LR, TransitionType.Wipe_TB, TransitionType.Wipe_RL, TransitionType.Wipe_BT),
            new TransitionConfig(R.string.transition_circle, 3, TransitionType.Circle, TransitionType.Diamond),
            new TransitionConfig(R.string.transition_split, 4, TransitionType.Col_Split, TransitionType.Row_Split),
            new TransitionConfig(R.string.transition_jalousie, 5, TransitionType.Jalousie_LR, TransitionType.Jalousie_BT),
            new TransitionConfig(R.string.transition_roll, 6, TransitionType.RollInTurn_LR, TransitionType.RollInTurn_TB, TransitionType.RollInTurn_RL, TransitionType.RollInTurn_BT),
            new TransitionConfig(R.string.transition_cube, 7, TransitionType.Cube_LR, TransitionType.Cube_BT),
            new TransitionConfig(R.string.transition_fold, 8, TransitionType.Fold_LR, TransitionType.Fold_BT)
    };

    private static TransitionSettings instance;

    /** Seconds each image is held. */
    public int imageDuration = 2;
    /** Position of the chosen entry in CONFIGS. */
    public int transitionType = 0;

    public static synchronized TransitionSettings getInstance() {
        if (instance == null) {
            instance = new TransitionSettings();
        }
        return instance;
    }

    /** The chosen entry of the transition tool. */
    public TransitionConfig getConfig() {
        return CONFIGS[Math.max(0, Math.min(CONFIGS.length - 1, transitionType))];
    }
}

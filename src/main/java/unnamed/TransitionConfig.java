package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * One entry of the transition tool: a name, the transitions its image pairs cycle through and the
 * bundled track that goes with it.
 */
public final class TransitionConfig {
    public final int nameRes;
    public final List<TransitionType> effects;
    public final int musicIndex;

    public TransitionConfig(int nameRes, int musicIndex, TransitionType... effects) {
        this.nameRes = nameRes;
        this.musicIndex = musicIndex;
        this.effects = Arrays.asList(effects);
    }

    public List<TransitionType> getEffects() {
        return effects;
    }

    /** Index of the bundled track (FileUtils.loadMusic) played with this transition. */
    public int getMusicIndex() {
        return musicIndex;
    }
}

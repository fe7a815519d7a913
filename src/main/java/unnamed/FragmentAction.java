package unnamed;

import android.view.View;

/**
 * Item taps of a fragment's list; `kind` picks the fragment. Kind 25: ControlEffectFragment, whose
 * mode 0 picks the effect overlay (the opacity bar shows only with an effect) and mode 1 the frame
 * overlay; "none" (effectId 0) clears it.
 */
public final class FragmentAction {
    public final int kind;
    public final Object target;

    public FragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onItemClick(EffectItem item, int position) {
        switch (kind) {
            case 25: {
                ControlEffectFragment fragment = (ControlEffectFragment) target;
                EffectItem chosen = item.effectId != 0 ? item : null;
                ResourceLoader loader = ResourceLoader.getInstance();
                if (fragment.mode == 0) {
                    loader.currentEffect = chosen;
                    fragment.bottomLayout.setVisibility(chosen != null ? View.VISIBLE : View.INVISIBLE);
                    fragment.seekBar.setEnabled(chosen != null);
                    ProjectLiveData.effect.setValue(chosen);
                } else {
                    loader.currentFrame = chosen;
                    ProjectLiveData.frame.setValue(chosen);
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Rebuilds the fragment's effect list from a loaded result and moves the adapter's selection to
 * the entry whose effectId matches the overlay already chosen. On failure only the stack trace is
 * printed, and the list stays as it was.
 */
package unnamed;

import java.util.List;

/**
 * Fills ControlEffectFragment's list with the effects or frames loaded for the project's ratio,
 * marking the overlay already chosen (else "none").
 */
public final class RatioEffectsCallback implements TaskListener {
    public final ControlEffectFragment fragment;

    public RatioEffectsCallback(ControlEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // The list is cleared before the type check, so a result that is not a List leaves it
        // empty.
        fragment.effectItems.clear();
        if (result instanceof List) {
            fragment.effectItems.addAll((List) result);
        }
        ResourceLoader loader = ResourceLoader.getInstance();
        // Mode 0 compares against the chosen effect; any other mode compares against the chosen
        // frame.
        EffectItem chosen = fragment.mode == 0 ? loader.currentEffect : loader.currentFrame;
        // Index 0 stays selected when nothing is chosen or no effectId matches; in lists built by
        // ResourceLoader.loadItems, index 0 is the "none" entry.
        int selected = 0;
        for (int i = 0; chosen != null && i < fragment.effectItems.size(); i++) {
            if (((EffectItem) fragment.effectItems.get(i)).effectId == chosen.effectId) {
                selected = i;
                break;
            }
        }
        if (fragment.adapter != null) {
            fragment.adapter.selectedIndex = selected;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
    }
}

/*
 * Lays its children out as a FrameLayout, then shifts the second child vertically by translation
 * according to panelState: no shift when expanded, half the layout height when anchored, all but
 * peekHeight otherwise. setPanelState stores the state, repositions the panel at once and tells
 * the slide listeners only when the state really changed. onLayout repositions again, so the shift
 * follows size changes; the first child is left where the FrameLayout put it.
 */
package com.jalvomex.photomusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PanelState;

/**
 * A layout whose second child is a panel over the first: collapsed it shows only its top
 * (peekHeight), anchored half of it, expanded all of it. A tap on the drag view toggles collapsed
 * and expanded; slide listeners hear each change.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    public interface PanelSlideListener {
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public final List<PanelSlideListener> slideListeners = new ArrayList<>();
    public PanelState panelState = PanelState.COLLAPSED;
    public int peekHeight;
    public View dragView;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels: the height of panel left showing when collapsed.
        peekHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
        // Only the collapsed state expands on a tap; any other, anchored included, collapses.
        dragView.setOnClickListener(v -> setPanelState(panelState == PanelState.COLLAPSED
                ? PanelState.EXPANDED : PanelState.COLLAPSED));
    }

    public View getPanel() {
        // Null while there is no second child, which placePanel treats as nothing to move.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setPanelState(PanelState state) {
        PanelState previous = panelState;
        panelState = state;
        placePanel();
        if (previous != state) {
            synchronized (slideListeners) {
                // Iterating over a copy lets a listener add or remove listeners during its
                // callback without a ConcurrentModificationException; the list itself is locked
                // while the copy is made and the listeners run.
                for (PanelSlideListener listener : new ArrayList<>(slideListeners)) {
                    listener.onPanelStateChanged(getPanel(), previous, state);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Translation is not part of layout, so it is reapplied after every layout using the new
        // height.
        placePanel();
    }

    void placePanel() {
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        int height = getHeight();
        switch (panelState) {
            case EXPANDED:
                panel.setTranslationY(0);
                break;
            case ANCHORED:
                panel.setTranslationY(height / 2f);
                break;
            default:
                // Clamped at 0 so a layout shorter than peekHeight shows the whole panel rather
                // than pushing it upward; height 800 and peek 96 give a shift of 704.
                panel.setTranslationY(Math.max(0, height - peekHeight));
                break;
        }
    }
}

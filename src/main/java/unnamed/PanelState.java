package unnamed;

/**
 * Positions of SlidingUpPanelLayout's panel.
 */
public enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED
}

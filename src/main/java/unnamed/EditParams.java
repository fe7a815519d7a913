package unnamed;

/**
 * What has been applied to the photo in the photo editor: the preset filter and the adjustment
 * (either may be null), the chosen crop ratio (index in the crop screen's list) and the crop
 * state.
 */
public final class EditParams {
    public FilterSettings filter;
    public AdjustSettings adjustment;
    public int cropRatio;
    public final PendingCropState cropState = new PendingCropState();
}

package unnamed;

/**
 * Replacement for GPUImage's hue filter (GPUImage is not served here), under the name the
 * callers use: amount is the hue, set on uniform location target.
 */
public final class HueFilter extends Filter {
    public final int target = 3;
    public float amount;

    public HueFilter(float amount) {
        this.amount = amount;
        update(amount, target);
    }
}

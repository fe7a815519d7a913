package unnamed;

/**
 * Replacement for GPUImage's saturation filter (GPUImage is not served here), under the name the
 * callers use: amount is the saturation, set on uniform location target.
 */
public final class SaturationFilter extends Filter {
    public final int target = 2;
    public float amount;

    public SaturationFilter(float amount) {
        this.amount = amount;
        update(amount, target);
    }
}

package unnamed;

/**
 * Replacement for GPUImage's brightness filter (GPUImage is not served here), under the name the
 * callers use: amount is the brightness, set on uniform location target.
 */
public final class BrightnessFilter extends Filter {
    public final int target = 0;
    public float amount;

    public BrightnessFilter(float amount) {
        this.amount = amount;
        update(amount, target);
    }
}

package unnamed;

/**
 * Replacement for GPUImage's gamma filter (GPUImage is not served here), under the name the
 * callers use: amount is the gamma (uniform location target); min and max bound it.
 */
public final class GammaFilter extends Filter {
    public final int target = 4;
    public float amount;
    public final float min;
    public final float max;

    public GammaFilter(float amount, float min, float max) {
        this.amount = amount;
        this.min = min;
        this.max = max;
        update(amount, target);
    }
}

package unnamed;

/**
 * Replacement for GPUImage's vignette filter (GPUImage is not served here), under the name the
 * callers use: amount is where the vignette starts (uniform location target), end where it ends.
 */
public final class VignetteFilter extends Filter {
    public final int target = 5;
    public float amount;
    public final float end;

    public VignetteFilter(float amount, float end) {
        this.amount = amount;
        this.end = end;
        update(amount, target);
    }
}

package unnamed;

/**
 * Replacement for GPUImage's contrast filter (GPUImage is not served here), under the name the
 * callers use: amount is the contrast, set on uniform location target.
 */
public final class ContrastFilter extends Filter {
    public final int target = 1;
    public float amount;

    public ContrastFilter(float amount) {
        this.amount = amount;
        update(amount, target);
    }
}

package unnamed;

/**
 * Replacement for GPUImage's blur filter (GPUImage is not served here), under the name the
 * callers use: radius is the blur size, set on uniform location blurTarget.
 */
public final class BlurFilter extends Filter {
    public final int blurTarget = 6;
    public float radius = 1.0f;
}

package unnamed;

/**
 * What AdjustState's renderer draws with: the filter chain and the seven adjustment values.
 * dirty marks values not yet applied; update() applies them and counts the applied versions.
 */
public final class RenderParams {
    public boolean dirty;
    public FilterChain filters;
    public int brightness;
    public int contrast;
    public int saturation;
    public int hue;
    public int gamma;
    public int vignette;
    public int blur;
    public int version;

    public final void update() {
        if (dirty) {
            version++;
            dirty = false;
        }
    }
}

package unnamed;

/**
 * One entry of the filter tab: its label, its filter and the colour of its label strip.
 */
public final class FilterItem {
    public String name;
    public GpuImageFilter filter;
    public int colorRes;
}

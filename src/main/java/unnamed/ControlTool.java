package unnamed;

/**
 * One tool tab of the slideshow editor: its id, title and icon.
 */
public final class ControlTool {
    public final int id;
    public final int titleRes;
    public final int iconRes;

    public ControlTool(int id, int titleRes, int iconRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}

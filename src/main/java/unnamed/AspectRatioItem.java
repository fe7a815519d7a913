package unnamed;

/**
 * An aspect ratio offered in a list: its label and its width and height parts.
 */
public final class AspectRatioItem {
    public final String name;
    public final float width;
    public final float height;

    public AspectRatioItem(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}

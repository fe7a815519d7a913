// Stand-in for the ads SDK's banner size (dp): DEFAULT is the 320x50 banner, FALLBACK the size
// used when no adaptive height can be computed.
package unnamed;

public final class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    public static final BannerSize FALLBACK = new BannerSize(320, 50);
    public final int width;
    public int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for GPUImage's bitmap texture holder (GPUImage is not served; TaskRunnable kind 6, DelayedTaskRunnable).
package unnamed;

/**
 * An OpenGL texture made from a bitmap: its texture id (-1 before the first upload) and the size
 * of the bitmap it holds, with the aspect ratio worked out again whenever the bitmap changes.
 */
public final class BitmapTexture {
    public int textureId = -1;
    public int bitmapWidth;
    public int bitmapHeight;
    public float aspectRatio = 1.0f;

    /** Called after a new bitmap was uploaded. */
    public void onBitmapChanged() {
        aspectRatio = bitmapHeight == 0 ? 1.0f : bitmapWidth / (float) bitmapHeight;
    }
}

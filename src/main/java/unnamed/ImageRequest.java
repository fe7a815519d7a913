package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Loads one image fitted to the preview size of a quality (width, height), in the background.
 */
public final class ImageRequest implements Callable<Bitmap> {
    public final String path;
    public final int quality;
    public final int[] size;

    public ImageRequest(String path, int quality, int[] size) {
        this.path = path;
        this.quality = quality;
        this.size = size;
    }

    @Override
    public Bitmap call() {
        return ImageUtils.loadFittedBitmap(size[0], size[1], null, path);
    }
}

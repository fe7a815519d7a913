/*
 * Glide transformation that scales a bitmap to fill the requested size and crops the overflow
 * equally from both sides.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CenterCrop extends BitmapTransformation {
    /**
     * Fed into the disk cache key, so results of this transformation are cached apart from those
     * of other transformations.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = BitmapDrawingUtils.DEFAULT_PAINT;
        // Returns the input itself when the size already matches, so no pooled bitmap is taken.
        if (bitmap.getWidth() == outWidth && bitmap.getHeight() == outHeight) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float scale;
        float dx = 0.0f;
        float dy;
        // Compares aspect ratios by cross-multiplying: a 200x100 source into 100x100 gives 20000 >
        // 10000, so the scale is 100/100 = 1 to fill the height and dx = (100 - 200) * 0.5 = -50,
        // cutting 50 pixels from each side.
        if (bitmap.getWidth() * outHeight > bitmap.getHeight() * outWidth) {
            scale = (float) outHeight / bitmap.getHeight();
            dx = (outWidth - bitmap.getWidth() * scale) * 0.5f;
            dy = 0.0f;
        } else {
            scale = (float) outWidth / bitmap.getWidth();
            dy = (outHeight - bitmap.getHeight() * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // Falls back to ARGB_8888 when the source reports no config.
        Bitmap result = pool.get(outWidth, outHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(bitmap.hasAlpha());
        BitmapDrawingUtils.applyMatrix(bitmap, result, matrix);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal, matching the constant hashCode, so Glide treats any two as the
        // same transformation.
        return obj instanceof CenterCrop;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}

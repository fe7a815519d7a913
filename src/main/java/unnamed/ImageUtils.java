package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers shared by the screens. isThrottled drops a tap that follows the previous accepted
 * one too closely.
 */
public final class ImageUtils {
    public static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ImageUtils() {
    }

    /** True when less than MIN_CLICK_INTERVAL_MS passed since the last accepted tap. */
    public static synchronized boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Frees a bitmap's pixels; null or already recycled bitmaps are left alone. */
    public static void recycleBitmap(Bitmap bitmap) {
        BitmapUtils.recycleBitmap(bitmap);
    }

    /**
     * Decodes the image at path (a file path or a content:// URI, which needs a context) and
     * draws it, scaled to fit and centred on black, into a new width x height bitmap; null when the
     * image cannot be read. Large images are subsampled while decoding.
     */
    public static Bitmap loadFittedBitmap(int width, int height, Context context, String path) {
        if (path == null || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeImage(context, path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSizeFor(bounds.outWidth, bounds.outHeight, width, height);
            Bitmap source = decodeImage(context, path, options);
            if (source == null) {
                return null;
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.BLACK);
            float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
            float drawnWidth = source.getWidth() * scale;
            float drawnHeight = source.getHeight() * scale;
            float left = (width - drawnWidth) / 2f;
            float top = (height - drawnHeight) / 2f;
            canvas.drawBitmap(source, null, new RectF(left, top, left + drawnWidth, top + drawnHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
            source.recycle();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The largest power-of-two subsampling that keeps an outWidth x outHeight image at least
     * width x height.
     */
    public static int sampleSizeFor(int outWidth, int outHeight, int width, int height) {
        int sampleSize = 1;
        while (outWidth / (sampleSize * 2) >= width && outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static Bitmap decodeImage(Context context, String path, BitmapFactory.Options options) throws IOException {
        if (path.startsWith("content:") && context != null) {
            try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(input, null, options);
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Uploads bitmap into an OpenGL texture: a new texture when textureId is -1, else into the
     * existing one. With recycle set the bitmap is freed afterwards. Returns the texture id.
     */
    public static int updateTexture(Bitmap bitmap, int textureId, boolean recycle) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }
}

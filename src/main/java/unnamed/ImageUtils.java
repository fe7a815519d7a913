package unnamed;

import android.os.SystemClock;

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
    public static void recycleBitmap(android.graphics.Bitmap bitmap) {
        BitmapUtils.recycleBitmap(bitmap);
    }

    /**
     * Decodes the image at path (a file path or a content:// URI, which needs a context) and
     * draws it, scaled to fit and centred on black, into a new width x height bitmap; null when the
     * image cannot be read. Large images are subsampled while decoding.
     */
    public static android.graphics.Bitmap loadFittedBitmap(int width, int height, android.content.Context context, String path) {
        if (path == null || width <= 0 || height <= 0) {
            return null;
        }
        try {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeImage(context, path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inSampleSize = sampleSizeFor(bounds.outWidth, bounds.outHeight, width, height);
            android.graphics.Bitmap source = decodeImage(context, path, options);
            if (source == null) {
                return null;
            }
            android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(result);
            canvas.drawColor(android.graphics.Color.BLACK);
            float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
            float drawnWidth = source.getWidth() * scale;
            float drawnHeight = source.getHeight() * scale;
            float left = (width - drawnWidth) / 2f;
            float top = (height - drawnHeight) / 2f;
            canvas.drawBitmap(source, null, new android.graphics.RectF(left, top, left + drawnWidth, top + drawnHeight), new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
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

    private static android.graphics.Bitmap decodeImage(android.content.Context context, String path, android.graphics.BitmapFactory.Options options) throws java.io.IOException {
        if (path.startsWith("content:") && context != null) {
            try (java.io.InputStream input = context.getContentResolver().openInputStream(android.net.Uri.parse(path))) {
                return android.graphics.BitmapFactory.decodeStream(input, null, options);
            }
        }
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /**
     * Uploads bitmap into an OpenGL texture: a new texture when textureId is -1, else into the
     * existing one. With recycle set the bitmap is freed afterwards. Returns the texture id.
     */
    public static int updateTexture(android.graphics.Bitmap bitmap, int textureId, boolean recycle) {
        int[] textures = new int[1];
        if (textureId == -1) {
            android.opengl.GLES20.glGenTextures(1, textures, 0);
            android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, textures[0]);
            android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_MAG_FILTER, android.opengl.GLES20.GL_LINEAR);
            android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_MIN_FILTER, android.opengl.GLES20.GL_LINEAR);
            android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_WRAP_S, android.opengl.GLES20.GL_CLAMP_TO_EDGE);
            android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_WRAP_T, android.opengl.GLES20.GL_CLAMP_TO_EDGE);
            android.opengl.GLUtils.texImage2D(android.opengl.GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, textureId);
            android.opengl.GLUtils.texSubImage2D(android.opengl.GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }
}

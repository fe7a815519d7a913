package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Logging helpers, and the readers of the text-sticker assets (fonts, art pictures, the text
 * data JSON).
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    /** Logs an ads message. */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Logs an ads error with its cause. */
    public static void log(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /**
     * The text data: font and text-art categories.
     */
    public static final String TEXT_JSON_ASSET = "text/text_data.json";

    /**
     * The text data JSON from the assets, or null if it cannot be read.
     */
    public static String readTextJson(Context context) {
        try (InputStream in = context.getAssets().open(TEXT_JSON_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils.copyStream(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A picture from the assets (e.g. "text/art/neon/frame.png"), or null.
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The typeface of a font file in the given style (Typeface.NORMAL, BOLD, ITALIC,
     * BOLD_ITALIC). The path is an asset path when fromAsset is set, else a file path; an empty
     * path gives the default typeface.
     */
    public static Typeface loadTypeface(Context context, boolean fromAsset, String path, int style) {
        Typeface base = Typeface.DEFAULT;
        if (!TextUtils.isEmpty(path)) {
            try {
                base = fromAsset ? Typeface.createFromAsset(context.getAssets(), path) : Typeface.createFromFile(path);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return Typeface.create(base, style);
    }
}

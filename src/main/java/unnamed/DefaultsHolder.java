package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.alnerio.ex.textsticker.text.ColorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared defaults and small helpers.
 */
public final class DefaultsHolder {

    /**
     * Longer side in pixels of the videos the app makes, chosen by MainActivity from the screen
     * width (720, 500 or 480).
     */
    public static int outputSize = 720;

    /** Export resolution chosen in the slideshow editor: 0 480P, 1 720P, 2 1080P. */
    public static int resolutionIndex = 1;

    /** Longer side in pixels of the slideshow preview, by preview quality. */
    public static final int[] PREVIEW_SIZES = {360, 480, 640};

    /** Quality of the slideshow preview, an index into PREVIEW_SIZES. */
    public static int previewQuality = 1;

    /**
     * Width and height of the preview at the given quality for a ratio such as "16:9": the longer
     * side gets the quality's size, the other follows the ratio; both are even.
     */
    public static int[] getPreviewDimensions(int quality, String ratio) {
        int size = PREVIEW_SIZES[Math.max(0, Math.min(PREVIEW_SIZES.length - 1, quality))];
        int[] parsed = parseRatio(ratio);
        int ratioWidth = parsed[0];
        int ratioHeight = parsed[1];
        int width = ratioWidth >= ratioHeight ? size : size * ratioWidth / ratioHeight;
        int height = ratioWidth >= ratioHeight ? size * ratioHeight / ratioWidth : size;
        return new int[]{width + width % 2, height + height % 2};
    }

    /**
     * The height for the given width at a ratio such as "9:16" (width 720 gives 1280), made even;
     * an unreadable ratio counts as 1:1.
     */
    public static int heightForRatio(int width, String ratio) {
        int[] parsed = parseRatio(ratio);
        int ratioWidth = parsed[0];
        int ratioHeight = parsed[1];
        int height = width * ratioHeight / ratioWidth;
        return height + height % 2;
    }

    /**
     * Width and height parts of a ratio such as "16:9", each at least 1; 1:1 when it cannot be read.
     */
    private static int[] parseRatio(String ratio) {
        String[] parts = ratio == null ? new String[0] : ratio.split(":", 2);
        if (parts.length == 2) {
            try {
                return new int[]{Math.max(1, Integer.parseInt(parts[0].trim())), Math.max(1, Integer.parseInt(parts[1].trim()))};
            } catch (NumberFormatException e) {
                // Read as 1:1.
            }
        }
        return new int[]{1, 1};
    }

    /**
     * A linear gradient over a width x height box. The type picks the direction: 0 top to bottom,
     * 1 top-right to bottom-left, 2 right to left, 3 bottom-right to top-left, 4 bottom to top,
     * 5 bottom-left to top-right, 6 left to right, 7 top-left to bottom-right; any other type
     * (e.g. 8) runs left to right. One colour gives a plain fill.
     */
    public static LinearGradient createGradient(int type, int width, int height, int[] colors) {
        int[] stops = colors;
        if (stops.length == 1) {
            stops = new int[]{colors[0], colors[0]};
        }
        float x0 = 0f, y0 = 0f, x1 = width, y1 = 0f;
        switch (type) {
            case 0:
                x0 = 0f; y0 = 0f; x1 = 0f; y1 = height;
                break;
            case 1:
                x0 = width; y0 = 0f; x1 = 0f; y1 = height;
                break;
            case 2:
                x0 = width; y0 = 0f; x1 = 0f; y1 = 0f;
                break;
            case 3:
                x0 = width; y0 = height; x1 = 0f; y1 = 0f;
                break;
            case 4:
                x0 = 0f; y0 = height; x1 = 0f; y1 = 0f;
                break;
            case 5:
                x0 = 0f; y0 = height; x1 = width; y1 = 0f;
                break;
            case 7:
                x0 = 0f; y0 = 0f; x1 = width; y1 = height;
                break;
            default:
                break;
        }
        return new LinearGradient(x0, y0, x1, y1, stops, null, Shader.TileMode.CLAMP);
    }

    /**
     * A colour item from colour strings such as "#ff00aa"; null for no colours. One colour is
     * stored twice, as the built-in colour list does.
     */
    public static ColorItem createColorItem(int type, List<String> colorList) {
        if (colorList == null || colorList.isEmpty()) {
            return null;
        }
        List<Integer> parsed = new ArrayList<>();
        for (String color : colorList) {
            if (color != null && !color.isEmpty()) {
                parsed.add(Color.parseColor(color));
            }
        }
        if (parsed.isEmpty()) {
            return null;
        }
        if (parsed.size() == 1) {
            parsed.add(parsed.get(0));
        }
        int[] colors = new int[parsed.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = parsed.get(i);
        }
        return new ColorItem(type, colors);
    }
}

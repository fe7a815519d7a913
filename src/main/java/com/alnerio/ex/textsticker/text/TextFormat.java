/*
 * Builds relative asset paths by joining a fixed prefix with a category and a file name; art
 * resources use the text/art prefix and fonts use text/font. A null or empty path yields an empty
 * string instead of a path, so callers can test for "" rather than null.
 */
package com.alnerio.ex.textsticker.text;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class TextFormat {

    private static final String URL_FONT = "text/font";
    private static final String URL_ART = "text/art";

    public static String buildLabelFramePath(Context context, String category, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        // For example, category "neon" and path "a.png" give "text/art/neon/a.png"; Locale.US
        // keeps the formatting the same on any device locale.
        return String.format(Locale.US, "%s/%s/%s", URL_ART, category, path);
    }

    /**
     * Gives the same result as buildLabelFramePath.
     */
    public static String buildTextPatternPath(Context context, String category, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        return String.format(Locale.US, "%s/%s/%s", URL_ART, category, path);
    }

    /**
     * Same text/art prefix and layout as the other art builders, so border, shadow, pattern, label
     * and thumbnail files share one folder per category.
     */
    public static String buildBorderPatternPath(Context context, String category, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        return String.format(Locale.US, "%s/%s/%s", URL_ART, category, path);
    }

    public static String buildShadowPatternPath(Context context, String category, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        return String.format(Locale.US, "%s/%s/%s", URL_ART, category, path);
    }

    /**
     * Thumbnails live in the category folder beside the art files, not in a separate directory.
     */
    public static String buildThumbPath(Context context, String category, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        return String.format(Locale.US, "%s/%s/%s", URL_ART, category, path);
    }

    /**
     * Fonts are not grouped by category: path "b.ttf" becomes "text/font/b.ttf".
     */
    public static String buildFontPath(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return String.format(Locale.US, "%s/%s", URL_FONT, path);
    }
}

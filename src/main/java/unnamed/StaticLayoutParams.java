/*
 * Holds the text paint, direction heuristic, break strategy and hyphenation frequency used for
 * precomputed text layout, and defines equality and hashing over them. Equality compares the
 * paint's layout-relevant attributes one by one rather than the paint object. hashCode covers the
 * same attributes so equal instances hash alike. Below API 23, break strategy and hyphenation
 * frequency are left out of both. The second constructor copies all four values from a platform
 * PrecomputedText.Params.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

import androidx.core.util.ObjectsCompat;

public final class StaticLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public StaticLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.buildParams(ApiCompat.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir));
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StaticLayoutParams)) {
            return false;
        }
        StaticLayoutParams param = (StaticLayoutParams) o;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasEntry = false;
        // Below API 23 break strategy and hyphenation frequency are not compared, matching
        // hashCode, which uses 0 for both there.
        if (sdkInt < 23 || (this.breakStrategy == param.breakStrategy && this.hyphenationFrequency == param.hyphenationFrequency)) {
            TextPaint textPaint = this.textPaint;
            // Size, scale, skew, letter spacing, font feature settings (compared null-safely by
            // TextUtils.equals) and flags must all match before locales are checked.
            if (textPaint.getTextSize() == param.textPaint.getTextSize() && textPaint.getTextScaleX() == param.textPaint.getTextScaleX() && textPaint.getTextSkewX() == param.textPaint.getTextSkewX() && textPaint.getLetterSpacing() == param.textPaint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), param.textPaint.getFontFeatureSettings()) && textPaint.getFlags() == param.textPaint.getFlags()) {
                boolean localesMatch;
                // API 24 and later compare the whole locale list; older levels compare the single
                // text locale.
                if (sdkInt >= 24) {
                    LocaleList textLocales = textPaint.getTextLocales();
                    localesMatch = ObjectsCompat.equals(param.textPaint.getTextLocales(), textLocales);
                } else {
                    localesMatch = textPaint.getTextLocale().equals(param.textPaint.getTextLocale());
                }
                if (localesMatch) {
                    // A null typeface equals only another null typeface.
                    hasEntry = textPaint.getTypeface() == null ? param.textPaint.getTypeface() == null : textPaint.getTypeface().equals(param.textPaint.getTypeface());
                }
            }
        }
        if (hasEntry) {
            // The direction heuristic is compared by reference, and only after every paint check
            // has passed.
            return this.textDirection == param.textDirection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int sdkInt = Build.VERSION.SDK_INT;
        // Zeroing both values below API 23 keeps the hash consistent with equals, which ignores
        // them there.
        int i = sdkInt < 23 ? 0 : this.hyphenationFrequency;
        int i2 = sdkInt < 23 ? 0 : this.breakStrategy;
        TextDirectionHeuristic textDirectionHeuristic = this.textDirection;
        TextPaint textPaint = this.textPaint;
        // Font feature settings are compared in equals but not hashed, which still gives equal
        // objects equal hashes.
        if (sdkInt >= 24) {
            hashCode = Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), textDirectionHeuristic, Integer.valueOf(i2), Integer.valueOf(i)});
        } else {
            hashCode = Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocale(), textPaint.getTypeface(), textDirectionHeuristic, Integer.valueOf(i2), Integer.valueOf(i)});
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        // Produces text such as {textSize=14.0, textScaleX=1.0, ...}; it also prints
        // elegantTextHeight and, from API 26, the font variation settings.
        StringBuilder stringBuilder = new StringBuilder("{");
        TextPaint textPaint = this.textPaint;
        stringBuilder.append("textSize=" + textPaint.getTextSize());
        stringBuilder.append(", textScaleX=" + textPaint.getTextScaleX());
        stringBuilder.append(", textSkewX=" + textPaint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        stringBuilder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (sdkInt >= 24) {
            stringBuilder.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            stringBuilder.append(", textLocale=" + textPaint.getTextLocale());
        }
        stringBuilder.append(", typeface=" + textPaint.getTypeface());
        if (sdkInt >= 26) {
            stringBuilder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        stringBuilder.append(", textDir=" + this.textDirection);
        stringBuilder.append(", breakStrategy=" + this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Makes no API-level check; PrecomputedText.Params is a platform class available from API 28.
     */
    public StaticLayoutParams(PrecomputedText.Params native_params) {
        this.textPaint = native_params.getTextPaint();
        this.textDirection = native_params.getTextDirection();
        this.breakStrategy = native_params.getBreakStrategy();
        this.hyphenationFrequency = native_params.getHyphenationFrequency();
    }
}

/*
 * Static wrappers over android.icu.util.ULocale. Object parameters must be ULocale instances, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleUtils {
    public static ULocale toLikelyULocale(Object obj) {
        return ULocale.addLikelySubtags((ULocale) obj);
    }

    public static ULocale fromLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static String getScript(Object obj) {
        return ((ULocale) obj).getScript();
    }
}

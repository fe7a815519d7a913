// Stand-in for androidx.core's API 29 helper that builds platform text layout params.
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class ApiCompat {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}

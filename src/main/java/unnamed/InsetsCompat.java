/*
 * Base insets implementation for a wrapper: every query returns empty values, null or false, and
 * the setters and onViewAttached do nothing. equals and hashCode are built from the roundness,
 * consumed, system window, stable and cutout getters, so any overrides of those getters define
 * equality. The static CONSUMED value is built once per process from a builder chosen by SDK
 * level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsCompat {

    public final WindowInsetsWrapper insets;

    public static final WindowInsetsWrapper CONSUMED;

    public InsetsCompat(WindowInsetsWrapper insets) {
        this.insets = insets;
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 30 and up uses InsetsBuilder30, API 29 uses InsetsBuilder29, and anything older uses
        // InsetsBuilder; for example, API 28 takes the last.
        CONSUMED = (sdkInt >= 30 ? new InsetsBuilder30(): (sdkInt >= 29 ? new InsetsBuilder29(): new InsetsBuilder()))
                .build().impl.getInsets().impl.getConsumedInsets().impl.getRootInsets();
    }

    public WindowInsetsWrapper getInsets() {
        return insets;
    }

    public WindowInsetsWrapper getConsumedInsets() {
        return insets;
    }

    public WindowInsetsWrapper getRootInsets() {
        return insets;
    }

    /**
     * Returns CONSUMED whatever the four amounts are.
     */
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InsetsCompat)) return false;
        InsetsCompat that = (InsetsCompat) obj;
        return isRound() == that.isRound()
                && isConsumed() == that.isConsumed()
                && Objects.equals(getSystemWindowInsets(), that.getSystemWindowInsets())
                && Objects.equals(getStableInsets(), that.getStableInsets())
                && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                isRound(), isConsumed(), getSystemWindowInsets(), getStableInsets(), getDisplayCutout());
    }

    public InsetValues getInsetsFor(int type) {
        return InsetValues.NONE;
    }

    /**
     * The gesture and tappable getters fall back to the system window insets, so here they are
     * NONE too.
     */
    public InsetValues getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getStableInsets() {
        return InsetValues.NONE;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    /**
     * Null means no cutout; equals and hashCode handle it through Objects.
     */
    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public void setOverrides(InsetValues[] typeInsetsMap) {}

    public void setRootInsets(WindowInsetsWrapper rootInsets) {}

    public void setStableInsets(InsetValues stableInsets) {}

    public void onViewAttached(View view) {}
}

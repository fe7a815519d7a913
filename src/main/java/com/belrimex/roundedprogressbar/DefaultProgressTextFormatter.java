/*
 * Turns a progress value into percentage text by handing it to MiscUtilsKt with two flags fixed at
 * construction. It also reports the constant "10%" as its minimum-width string. The flags default
 * to false when the no-argument constructor is used.
 */
package com.belrimex.roundedprogressbar;

import com.belrimex.roundedprogressbar.utils.MiscUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultProgressTextFormatter implements ProgressTextFormatter {
    /**
     * Returned unchanged by getMinWidthString.
     */
    public static final String MIN_WIDTH_STRING = "10%";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final boolean onlyShowTrue0;
    private final boolean onlyShowTrue100;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DefaultProgressTextFormatter(boolean onlyShowTrue0, boolean onlyShowTrue100) {
        this.onlyShowTrue0 = onlyShowTrue0;
        this.onlyShowTrue100 = onlyShowTrue100;
    }

    /**
     * The mask marks omitted arguments: bit 1 replaces the first flag with false, bit 2 the
     * second; for example, mask 2 keeps the first flag and forces the second to false.
     */
    public /* synthetic */ DefaultProgressTextFormatter(boolean onlyShowTrue0, boolean onlyShowTrue100, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : onlyShowTrue0, (mask & 2) != 0 ? false : onlyShowTrue100);
    }

    @Override
    public String getMinWidthString() {
        return MIN_WIDTH_STRING;
    }

    @Override
    public String getProgressText(float progress) {
        return MiscUtilsKt.getPercentageString(progress, this.onlyShowTrue0, this.onlyShowTrue100);
    }

    /**
     * Mask 3 sets both bits, so both flags become false.
     */
    public DefaultProgressTextFormatter() {
        this(false, false, 3, (DefaultConstructorMarker) null);
    }
}

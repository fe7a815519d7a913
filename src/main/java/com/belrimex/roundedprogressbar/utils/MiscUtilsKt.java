package com.belrimex.roundedprogressbar.utils;

/**
 * Helpers of the rounded progress bar.
 */
public final class MiscUtilsKt {
    /**
     * The rounded percentage with a "%" sign, e.g. 42.6 gives "43%". With onlyShowTrue0 a
     * progress above 0 never reads "0%" (it reads "1%"); with onlyShowTrue100 a progress below 100
     * never reads "100%" (it reads "99%").
     */
    public static String getPercentageString(float progress, boolean onlyShowTrue0, boolean onlyShowTrue100) {
        int percent = Math.round(progress);
        if (onlyShowTrue0 && percent == 0 && progress > 0f) {
            percent = 1;
        }
        if (onlyShowTrue100 && percent == 100 && progress < 100f) {
            percent = 99;
        }
        return percent + "%";
    }
}

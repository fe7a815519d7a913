package com.belrimex.roundedprogressbar;

/**
 * Turns a progress (0..100) into the text a RoundedProgressBar shows; getMinWidthString is the
 * widest text it expects, used to size the text area.
 */
public interface ProgressTextFormatter {
    String getMinWidthString();

    String getProgressText(float progress);
}

/*
 * Replacement for mobile-ffmpeg's LogCallback (the library is not served): receives each line
 * that ffmpeg prints.
 */
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}

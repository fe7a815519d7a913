/*
 * Replacement for mobile-ffmpeg's ExecuteCallback (the library is not served): told the
 * execution id and ffmpeg's return code when an asynchronous run ends.
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}

/*
 * Replacement for mobile-ffmpeg's LogMessage (the library is not served): one line of ffmpeg's
 * output and the run it came from.
 */
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getText() {
        return text;
    }
}

/*
 * Immutable snapshot of a PlaybackSegmentInfoBuilder. Every field is copied from the builder
 * except durationUs, which is derived from the builder's end and start times.
 */
package unnamed;

public final class PlaybackSegmentInfo {

    public final int priority;

    public final long durationUs;

    public final boolean live;

    public final int flags;

    public final int mode;

    public final int kind;

    public final String sourceUrl;

    public final String sourceName;

    public final String mimeType;

    public final String codecName;

    public final int width;

    public final String language;

    public final String label;

    public final String tag;

    public final long startUs;

    public PlaybackSegmentInfo(PlaybackSegmentInfoBuilder builder) {
        this.priority = builder.priority;
        // Duration is endUs minus startUs, so startUs 2000 and endUs 5000 give 3000.
        this.durationUs = builder.endUs - builder.startUs;
        this.live = builder.live;
        this.flags = builder.flags;
        this.mode = builder.mode;
        this.kind = builder.kind;
        this.sourceUrl = builder.sourceUrl;
        this.sourceName = builder.sourceName;
        this.mimeType = builder.mimeType;
        this.codecName = builder.codecName;
        this.width = builder.width;
        this.language = builder.language;
        this.label = builder.label;
        this.tag = builder.tag;
        this.startUs = builder.startUs;
    }
}

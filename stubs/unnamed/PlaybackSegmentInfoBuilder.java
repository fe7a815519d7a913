// Stand-in for the media library's builder of a segment's info: the values a built info copies.
package unnamed;

public final class PlaybackSegmentInfoBuilder {
    public int priority;
    public long startUs;
    public long endUs;
    public boolean live;
    public int flags;
    public int mode;
    public int kind;
    public String sourceUrl;
    public String sourceName;
    public String mimeType;
    public String codecName;
    public int width;
    public String language;
    public String label;
    public String tag;
}

// Stand-in for the media library's frame description that a time series returns (unidentified).
package unnamed;

public interface FrameInfo {
}

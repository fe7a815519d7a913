// Stand-in for the media library's loading info handed to a loader asked whether it can load.
package unnamed;

public final class MediaReference {
}

package unnamed;

/**
 * The music handed to the application for the next video (older version): its file and length in
 * ms. SongActEdit hands on a cut SongItem; SerVideoCre loops it under the slideshow.
 */
public class AppCallback {
    public String path;
    public long duration;
}

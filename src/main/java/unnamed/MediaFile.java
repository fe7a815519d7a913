package unnamed;

import java.io.Serializable;

/**
 * Fields of a media file on the device as the media task items hold them: display name, path,
 * folder name, mime type, store id, duration and last-modified date.
 */
public abstract class MediaFile implements Serializable {
    public String name;
    public String path;
    public String folder;
    public String mimeType;
    public long id;
    public long duration;
    public long dateModified;
}

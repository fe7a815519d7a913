package unnamed;

/**
 * A song of the device's music library, as listed by SongActEdit.
 */
public class SongItem extends AppCallback {
    public String name;

    public SongItem(String name, String path, long duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }
}

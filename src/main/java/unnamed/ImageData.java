package unnamed;

/**
 * One gallery image of the older version's picker: its file, its album (folder) name and how many
 * times it is in the selection. Its text form is the file path (the video service writes it into
 * ffmpeg's concat list).
 */
public class ImageData {
    public String imagePath;
    public String folderName;
    public int selectedCount;

    @Override
    public String toString() {
        return imagePath;
    }
}

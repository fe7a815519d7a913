/*
 * One Parcelable.Creator class serves several bean types, and kind picks which type it builds.
 * createFromParcel hands off to each bean's Parcel constructor, except for MediaTaskItem, which is
 * read field by field here. newArray returns an array of the same type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvomex.photomusic.bean.AudioItem;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.jalvomex.photomusic.bean.VideoItem;
import com.seltaro.media.taskmodel.model.MediaTaskItem;

/**
 * The Parcelable.Creator of the media beans; kind picks the bean: 18 MediaTaskItem, 19 SelectableItem,
 * 20 AudioItem, 21 VideoItem.
 */
public final class BeanCreator implements Parcelable.Creator {
    /**
     * Any value outside 18 to 20 falls through to VideoItem in both switches.
     */
    private final int kind;

    public BeanCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 18:
                return readMediaTaskItem(in);
            case 19:
                return new SelectableItem(in);
            case 20:
                return new AudioItem(in);
            default:
                return new VideoItem(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // This must stay in step with the switch in createFromParcel so the array type matches the
        // objects created.
        switch (kind) {
            case 18:
                return new MediaTaskItem[size];
            case 19:
                return new SelectableItem[size];
            case 20:
                return new AudioItem[size];
            default:
                return new VideoItem[size];
        }
    }

    /**
     * Reads the fields in the order MediaTaskItem.writeToParcel writes them.
     */
    private static MediaTaskItem readMediaTaskItem(Parcel in) {
        // It reads four strings and then three longs. Adding, removing or reordering a field in
        // the writer must be mirrored here, or every later field is read from the wrong bytes.
        MediaTaskItem item = new MediaTaskItem();
        item.name = in.readString();
        item.path = in.readString();
        item.folder = in.readString();
        item.mimeType = in.readString();
        item.id = in.readLong();
        item.duration = in.readLong();
        item.dateModified = in.readLong();
        return item;
    }
}

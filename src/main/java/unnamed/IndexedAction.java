package unnamed;

import com.jalvomex.photomusic.bean.SelectableItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * Tells the owner that the photo editor saved an edited photo, by kind. Kind 24: the owner is
 * the edit tab (ImagePickerFragment); the photo at position is replaced in the project by the
 * saved file and the editor is closed.
 */
public final class IndexedAction {
    public final int kind;
    public final Object owner;

    public IndexedAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onImageSaved(int position, String path) {
        switch (kind) {
            case 24: {
                ImagePickerFragment picker = (ImagePickerFragment) owner;
                picker.closeContainer(R.id.frame_layout);
                ArrayList<SelectableItem> images = ProjectHolder.getInstance().images;
                if (position < 0 || position >= images.size()) {
                    return;
                }
                SelectableItem old = images.get(position);
                images.set(position, new SelectableItem(old.id, path, old.album, old.duration));
                if (picker.adapter != null) {
                    picker.adapter.notifyItemChanged(position, "PAYLOAD_REPLACE_IMAGE");
                }
                if (picker.host != null) {
                    picker.host.editor.refresh();
                }
                break;
            }
            default:
        }
    }
}

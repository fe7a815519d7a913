package unnamed;

import com.jalvomex.photomusic.bean.SelectableItem;
import com.music.photo.videos.videomaker.R;

import java.util.List;

/**
 * The edit tab's events: a tap on an image row selects it, and the photos picked in the gallery
 * opened by "add" are appended to the project.
 */
public final class ImageEventListener implements ImageItemListener, ImageListListener {
    public final ImagePickerFragment fragment;

    public ImageEventListener(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.selectedIndex = position;
    }

    @Override
    public void onImageReplaced(List list) {
        ImagePickerFragment picker = this.fragment;
        picker.closeContainer(R.id.frame_layout);
        if (list == null || list.isEmpty()) {
            return;
        }
        List<SelectableItem> images = ProjectHolder.getInstance().images;
        int start = images.size();
        images.addAll(list);
        if (picker.adapter != null) {
            picker.adapter.notifyItemRangeInserted(start, list.size());
        }
        if (picker.host != null) {
            picker.host.editor.refresh();
        }
    }

    @Override
    public void resetFrame() {
        fragment.closeContainer(R.id.frame_layout);
    }
}

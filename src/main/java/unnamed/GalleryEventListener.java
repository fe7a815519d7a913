package unnamed;

import com.jalvomex.photomusic.bean.SelectableItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's list and dialog events, one kind each: 1 a tap on a picked photo in the strip
 * (shows it in the grid), 2 a tap on a photo in the grid (picks it; in mode 2 it is the
 * replacement and goes straight to the gallery's listener), 3 the remove button of a picked
 * photo, 0 a ratio chosen in the ratio dialog (fills the project and opens the editor).
 */
public final class GalleryEventListener implements ImageItemListener, RatioListener {
    public final GalleryImageFragment fragment;
    public final int kind;

    public GalleryEventListener(GalleryImageFragment fragment) {
        this(fragment, 0);
    }

    public GalleryEventListener(GalleryImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        GalleryImageFragment gallery = this.fragment;
        ArrayList<SelectableItem> selected = gallery.selectedImages;
        ArrayList<SelectableItem> images = gallery.imageList;
        switch (kind) {
            case 1: {
                if (position < 0 || position >= selected.size()) {
                    return;
                }
                String path = selected.get(position).path;
                for (int i = 0; i < images.size(); i++) {
                    if (path.equals(images.get(i).path)) {
                        gallery.recyclerView.scrollToPosition(i);
                        return;
                    }
                }
                return;
            }
            case 2: {
                if (position < 0 || position >= images.size() || ImageUtils.isThrottled()) {
                    return;
                }
                SelectableItem item = images.get(position);
                if (gallery.galleryMode == 2) {
                    if (gallery.listener != null) {
                        List<SelectableItem> result = new ArrayList<>();
                        result.add(item);
                        gallery.listener.onImageReplaced(result);
                    }
                    return;
                }
                // thumbnailSize is the number of photos that may still be picked.
                if (selected.size() >= gallery.thumbnailSize) {
                    ToastHelper.cancel();
                    ToastHelper.show(gallery.getActivity(), R.string.you_have_reached_your_image_limit);
                    return;
                }
                selected.add(item);
                if (gallery.galleryMode == 1) {
                    gallery.selectedCounts.put(item.path, gallery.getSelectedCount(item.path) + 1);
                    gallery.imageAdapter.notifyItemChanged(position);
                }
                gallery.selectedAdapter.notifyItemInserted(selected.size() - 1);
                gallery.selectedRecyclerView.scrollToPosition(selected.size() - 1);
                gallery.updateSelectedCountText();
                return;
            }
            case 3: {
                if (position < 0 || position >= selected.size()) {
                    return;
                }
                SelectableItem removed = selected.remove(position);
                gallery.selectedAdapter.notifyItemRemoved(position);
                if (gallery.galleryMode == 1) {
                    gallery.selectedCounts.put(removed.path, Math.max(0, gallery.getSelectedCount(removed.path) - 1));
                    for (int i = 0; i < images.size(); i++) {
                        if (removed.path.equals(images.get(i).path)) {
                            gallery.imageAdapter.notifyItemChanged(i);
                        }
                    }
                }
                gallery.updateSelectedCountText();
                return;
            }
            default:
        }
    }

    @Override
    public void onRatioSelected(String ratio) {
        GalleryImageFragment gallery = this.fragment;
        gallery.removeChildFragment(R.id.frame_layout_select_ratio);
        BaseFragment.setGone(gallery.ratioView);
        // The project gets its own copy, so later edits in the gallery do not reach it.
        ProjectHolder holder = ProjectHolder.getInstance();
        holder.images.clear();
        holder.images.addAll(gallery.selectedImages);
        RatioState.selectedRatio.setValue(ratio);
        ProjectMainFragment editor = new ProjectMainFragment();
        editor.aspectRatio = ratio;
        gallery.replaceActivityFragment(editor, R.id.frame_layout, BaseFragment.FRAGMENT_SLIDE_ANIMATION);
    }
}

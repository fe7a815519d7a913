package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.photo.videos.videomaker.R;

/**
 * The sticker (stickerType 0) and text (stickerType 1) pages of the slideshow editor. The add
 * button opens the sticker picker over the preview, or the text input for a new text sticker; the
 * edit button, shown while a sticker of the page's type is selected, opens that sticker's editor.
 */
public class ControlStickerFragment extends StickerEditFragment {
    public ProjectMainFragment host;
    public ValueCallback stickerCallback;
    public View editButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.control_sticker_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView addButton = view.findViewById(R.id.btn_add_sticker);
        addButton.setText(stickerType == 0 ? R.string.add_sticker : R.string.add_text);
        addButton.setOnClickListener(v -> onAdd());
        editButton = view.findViewById(R.id.btn_edit_sticker);
        editButton.setOnClickListener(v -> onEdit());
        refresh();
    }

    @Override
    public void refresh() {
        if (editButton != null) {
            editButton.setVisibility(sticker != null ? View.VISIBLE : View.GONE);
        }
    }

    public final void onAdd() {
        if (host == null) {
            return;
        }
        host.pauseIfPlaying();
        if (stickerType == 1) {
            // openTextEditor drops repeated taps itself.
            host.openTextEditor(null);
            return;
        }
        if (ImageUtils.isThrottled() || host.hasStickerEditorOpen()) {
            return;
        }
        ContextHolder picker = new ContextHolder();
        picker.listener = stickerCallback;
        host.replaceChildFragment(picker, R.id.frame_layout_sticker, 5);
        host.topBarVisible(false);
    }

    public final void onEdit() {
        if (host == null || sticker == null) {
            return;
        }
        for (StickerItem item : StickerManager.getInstance().stickers) {
            if (item.sticker == sticker) {
                host.pauseIfPlaying();
                if (stickerType == 1) {
                    host.openTextStickerEditor(item);
                } else {
                    host.openStickerEditor(item, 1);
                }
                return;
            }
        }
    }
}

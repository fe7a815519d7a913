/*
 * Pops up one saved video's option list as a dialog placed under the anchor view. It wires every
 * option in one loop to a single click handler. The dialog always closes first, then the tapped
 * option routes to the matching VideoActionListener method. Delete receives the row index; every
 * other option receives the VideoItem. video, anchorView, index and listener are public fields to
 * be set before the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvomex.photomusic.bean.VideoItem;
import com.music.photo.videos.videomaker.R;

/**
 * The options of one saved video, shown next to the row's more button: share, open with,
 * rename, details, delete and the three editor tools. Each choice closes the dialog and goes to
 * listener.
 */
public final class ViewerDialogFragment extends DialogFragmentBase implements View.OnClickListener {
    public VideoItem video;
    public View anchorView;
    public int index;
    public VideoActionListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_video_options;
    }

    @Override
    public final void initViews(View view) {
        // Every id here must exist in dialog_video_options, since each lookup is used without a
        // null check.
        int[] ids = {R.id.tv_option_share, R.id.tv_option_open_with, R.id.tv_option_rename,
                R.id.tv_option_details, R.id.tv_option_delete, R.id.tv_option_music,
                R.id.tv_option_cut, R.id.tv_option_speed};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Places the window just under the anchor, at the screen's end edge where the row's options
        // button sits.
        Dialog dialog = getDialog();
        // The window only exists once the dialog is running, so it is positioned in onStart.
        // Without an anchor the default placement stays.
        if (dialog != null && this.anchorView != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            int[] location = new int[2];
            this.anchorView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            // With TOP gravity, params.y is measured from the top edge and END pins the window to
            // the trailing side.
            params.gravity = Gravity.TOP | Gravity.END;
            // An anchor at screen y 400 that is 48 px tall puts the window's top at 448.
            params.y = location[1] + this.anchorView.getHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before the null check closes the dialog even when nothing can be dispatched.
        dismiss();
        if (this.listener == null || this.video == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_option_share) {
            this.listener.onShare(this.video);
        } else if (id == R.id.tv_option_open_with) {
            this.listener.openWith(this.video);
        } else if (id == R.id.tv_option_rename) {
            this.listener.onInfo(this.video);
        } else if (id == R.id.tv_option_details) {
            this.listener.showInfoDialog(this.video);
        } else if (id == R.id.tv_option_delete) {
            // Delete gets the row index rather than the video, for confirmDelete.
            this.listener.confirmDelete(this.index);
        } else if (id == R.id.tv_option_music) {
            this.listener.onEdit(this.video);
        } else if (id == R.id.tv_option_cut) {
            this.listener.onMerge(this.video);
        } else if (id == R.id.tv_option_speed) {
            this.listener.onCut(this.video);
        }
    }
}

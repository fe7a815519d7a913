/*
 * Routes a video list's row taps and option choices to screens and dialogs, and acts only when
 * kind is 1, the studio. StudioAdapter reports rows by index, which itemAt resolves against
 * owner.items. The options dialog gets this object as its listener, so edit, merge, cut, share,
 * rename, info and delete requests come back here. A delete first goes through a confirm dialog
 * built in confirmDelete. deleteVideo then removes the row through the owner and broadcasts
 * ACTION_UPDATE_STUDIO when removeItem returns true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.ui.ExtraEditorActivity;
import com.music.photo.videos.videomaker.R;

import java.io.File;

/**
 * Row and option callbacks of a video list; kind picks the list. Kind 1 is the studio: a tap
 * plays the video, the more button opens its options, a selection change lights up the delete
 * button, and the options act on the studio's own list.
 */
public final class StudioItemCallback implements ViewIndexListener, VideoActionListener {
    public final StudioFragment owner;
    public final int kind;

    public StudioItemCallback(StudioFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Guards against stale indices: an index outside owner.items, such as one for a row removed
     * after the tap, gives null, and the callers then do nothing.
     */
    private VideoItem itemAt(int index) {
        if (index >= 0 && index < this.owner.items.size()) {
            return (VideoItem) this.owner.items.get(index);
        }
        return null;
    }

    @Override
    public final void onIndexChanged(int index) {
        switch (this.kind) {
            case 1:
                // StudioAdapter has already toggled the path before calling here, so the button is
                // lit exactly when at least one path remains selected.
                this.owner.deleteButton.setSelected(!this.owner.selectedPaths.isEmpty());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewAttached(int index, View view) {
        switch (this.kind) {
            case 1:
                // At most one options dialog at a time.
                for (Fragment fragment : this.owner.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof ViewerDialogFragment) {
                        return;
                    }
                }
                VideoItem video = itemAt(index);
                if (video != null) {
                    ViewerDialogFragment dialog = new ViewerDialogFragment();
                    dialog.video = video;
                    dialog.anchorView = view;
                    dialog.index = index;
                    dialog.listener = this;
                    // showNow adds the dialog at once rather than later, so a quick second tap
                    // already finds it in the loop above.
                    dialog.showNow(this.owner.getChildFragmentManager(), ViewerDialogFragment.class.getName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onIndexRemoved(int index) {
        switch (this.kind) {
            case 1:
                VideoItem video = itemAt(index);
                if (video == null) {
                    return;
                }
                // An unplayable file only shows a toast; the player is never started for it.
                if (FileUtils.isUnplayable(video.path)) {
                    ToastHelper.show(this.owner.attachedHost, R.string.cant_play_video);
                } else {
                    Intent intent = new Intent(this.owner.attachedHost, ExoPlayerActivity.class);
                    // SINGLE_TOP keeps a player that is already on top from being stacked a second
                    // time.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("INTENT_EXTRA_VIDEO_PATH", video.path);
                    this.owner.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onEdit(VideoItem video) {
        // Function types 1, 2 and 3 tell ExtraEditorActivity whether to edit, merge or cut, via
        // the EXTRA_FUNCTION_TYPE extra.
        openEditor(1, video);
    }

    @Override
    public final void onMerge(VideoItem video) {
        openEditor(2, video);
    }

    @Override
    public final void onCut(VideoItem video) {
        openEditor(3, video);
    }

    @Override
    public final void onShare(VideoItem video) {
        FileUtils.shareFile(this.owner.attachedHost.getApplicationContext(), null, new File(video.path));
    }

    @Override
    public final void onInfo(VideoItem video) {
        // Opens no second rename dialog while one is already shown in the child fragment manager.
        if (!BaseFragment.containsVisibleOf(this.owner.getChildFragmentManager(), RenameDialogFragment.class)) {
            RenameDialogFragment.show(this.owner.getChildFragmentManager(), video, this.owner.attachedHost);
        }
    }

    @Override
    public final void showInfoDialog(VideoItem video) {
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.video = video;
        dialog.showNow(this.owner.getChildFragmentManager(), InfoDialogFragment.class.getName());
    }

    @Override
    public final void confirmDelete(int position) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.message = this.owner.getString(R.string.do_you_want_to_delete_this_video);
        dialog.confirmText = this.owner.getString(R.string.delete_audio);
        dialog.cancelText = this.owner.getString(R.string.cancel);
        // The dialog's callback is an AdHolder carrying this object and the row position, so the
        // confirmation can be tied back to that row.
        dialog.callback = new AdHolder(this, position, 13);
        dialog.showNow(this.owner.getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    @Override
    public final void openWith(VideoItem video) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileUtils.getUriForFile(this.owner.attachedHost, new File(video.path)), "video/*");
        this.owner.startActivity(intent);
    }

    /** Removes the video; home reloads when it was one of its three newest. */
    @Override
    public final void deleteVideo(int position) {
        // Passes true, unlike StudioClickListener's batch delete, which passes false and then
        // refreshes the whole list once itself.
        if (this.owner.removeItem(position, true)) {
            BroadcastHelper.getInstance(this.owner.attachedHost).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
        }
    }

    /** Same checks as the home list: the file must exist and last at least one second. */
    public final void openEditor(int functionType, VideoItem video) {
        // Checks run in order, so a missing file is reported before a short one. size holds the
        // duration in ms: 999 is rejected as too short, while 1000 passes.
        if (!new File(video.path).exists()) {
            ToastHelper.show(this.owner.attachedHost, R.string.video_file_does_not_exist);
        } else if (video.size < 1000L) {
            ToastHelper.show(this.owner.attachedHost, R.string.duration_too_short);
        } else {
            Intent intent = new Intent(this.owner.attachedHost, ExtraEditorActivity.class);
            intent.putExtra("com.extra.EXTRA_FUNCTION_TYPE", functionType);
            intent.putExtra("com.extra.EXTRA_SERIALIZABLE_VIDEO", video);
            this.owner.startActivity(intent);
        }
    }
}

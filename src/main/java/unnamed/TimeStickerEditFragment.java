/*
 * Edits when a sticker is shown by letting the user drag start and end handles on a timeline.
 * onViewCreated seeds the timeline from the stickerData, duration and timelineItems fields, or
 * closes the sticker editors if there is no sticker. Apply writes the handle positions back to the
 * session's sticker in milliseconds. Cancel closes the child fragment and, in mode 0, also takes
 * the sticker out of the editor. Without a pendingEdit, Cancel does nothing and Apply at most
 * shows the duration warning.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.view.TemplateVideoTimelineView;

import java.util.ArrayList;
import java.util.List;

public class TimeStickerEditFragment extends BaseFragment implements View.OnClickListener {
    public long duration = 0L;
    public ProjectMainFragment stickerEditor;
    public StickerItem stickerData;
    public EditSession pendingEdit = null;
    public TemplateVideoTimelineView timelineView;
    public List timelineItems = new ArrayList<>();

    @Override
    public final void onClick(View v) {
        EditSession session;
        ProjectMainFragment editor;
        int id = v.getId();
        // Clicks on any view other than the two buttons have no effect.
        if (id != R.id.btn_apply) {
            if (id == R.id.btn_cancel
                    && (session = this.pendingEdit) != null) {
                editor = (ProjectMainFragment) session.editor;
                editor.removeChildFragment(R.id.frame_layout_sticker);
                // The top bar comes back only when no other editor is still visible.
                editor.topBarVisible(!editor.isAnyEditorVisible());
                // Mode 0 also removes the sticker from the sticker view, drops the editor's
                // selected item from the shared manager list if one is set, notifies sticker
                // fragments with code 1 and clears the selection.
                if (session.mode == 0) {
                    editor = (ProjectMainFragment) session.editor;
                    editor.stickerView.removeSticker(((StickerItem) session.sticker).sticker);
                    StickerManager manager = StickerManager.getInstance();
                    StickerItem selected = editor.selectedSticker;
                    if (selected != null) {
                        manager.stickers.remove(selected);
                    }
                    ((ProjectMainFragment) session.editor).notifyStickerFragments(((StickerItem) session.sticker).sticker, 1);
                    ((ProjectMainFragment) session.editor).clearStickerSelection(true);
                }
                // The sticker view is refreshed in every mode.
                editor = (ProjectMainFragment) session.editor;
                editor.stickerView.refresh();
                return;
            }
        } else {
            // A selection that rounds below 1000, the same floor set as the timeline's
            // minDuration, is refused with a toast, and any earlier toast is cancelled first.
            if (Math.round(timelineView.getSelectedDuration()) < 1000L) {
                ToastHelper.cancel();
                ToastHelper.show(this.attachedHost, R.string.duration_must_be_greater_than_zero);
                return;
            }
            TemplateVideoTimelineView view = timelineView;
            float left = view.leftProgress;
            float right = view.rightProgress;
            session = this.pendingEdit;
            if (session != null) {
                StickerItem stick = (StickerItem) session.sticker;
                // durationSeconds is in seconds, the sticker times are in milliseconds
                float scale = session.durationSeconds * 1000L;
                // Handle fractions are scaled to milliseconds and truncated; e.g. left 0.25 and
                // right 0.75 with 8 seconds give start 2000 and end 6000.
                stick.startTime = (long) (left * scale);
                stick.endTime = (long) (right * scale);
                editor = (ProjectMainFragment) session.editor;
                // Closing the editors and clearing the selection ends the edit, and the refresh
                // redraws the sticker with its new times.
                editor.closeStickerEditors();
                editor.clearStickerSelection(true);
                editor.stickerView.refresh();
                return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup group, Bundle bundle) {
        View v = inf.inflate(R.layout.edit_time_sticker_fragment, group, false);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle b) {
        super.onViewCreated(view, b);

        // Without a sticker the fragment returns before the buttons get listeners, so they stay
        // inert.
        if (this.stickerData == null || this.stickerData.sticker == null) {
            ProjectMainFragment editor = this.stickerEditor;
            if (editor != null) {
                editor.closeStickerEditors();
                editor.clearStickerSelection(true);
                editor.stickerView.refresh();
            }
            return;
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);

        this.timelineView = (TemplateVideoTimelineView) view.findViewById(R.id.cs_timeline_view);
        this.timelineView.minDuration = 1000L;
        this.timelineView.applyMinDuration();

        TemplateVideoTimelineView tv = this.timelineView;
        tv.reset();
        tv.items.clear();
        tv.items.addAll(this.timelineItems);
        tv.duration = this.duration;

        this.timelineView.mode = 1;

        // The full range is set first and then narrowed to the sticker's own times below.
        this.timelineView.leftProgress = 0.0F;

        this.timelineView.rightProgress = 1.0F;

        // Start and end become fractions of duration clamped to 0..1; e.g. startTime 3000 over
        // 12000 gives 0.25, and a time past the end clamps to 1.
        float left = (float) this.stickerData.startTime / this.duration;
        this.timelineView.leftProgress = Math.max(0.0F, Math.min(1.0F, left));
        this.timelineView.invalidate();
        float right = (float) this.stickerData.endTime / this.duration;
        this.timelineView.rightProgress = Math.min(1.0F, Math.max(0.0F, right));
        this.timelineView.invalidate();
    }
}

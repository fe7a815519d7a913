/*
 * The caller builds the panel with newInstance and sets listener. onViewCreated makes a small
 * preview copy and shows either three sliders or a row of presets. Each slider move or preset tap
 * calls updatePreview, which renders the copy with BitmapFilterTask and swaps the result in. Apply
 * passes filter and adjustment to the listener and close hides the panel's container.
 * onDestroyView recycles the bitmaps the panel created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.photo.videos.videomaker.R;

/**
 * The photo editor's adjust (mode 1: brightness, contrast, saturation) and filter (mode 0:
 * presets) panel. It previews the choice on a small copy of the photo and, on apply, hands the
 * filter and adjustment to the editor, which renders the full photo.
 */
public class AdjustFragment extends BaseFragment {
    public static final int MODE_FILTER = 0, MODE_ADJUST = 1;

    public int mode;
    public EditParams editParams;
    public Bitmap filterSource;
    public Bitmap currentBitmap;
    public PhotoEditorFragment listener;
    /** The apply button. */
    public View actionView;

    public FilterSettings filter;
    public AdjustSettings adjustment;
    private Bitmap thumbnail;
    private Bitmap previewBitmap;
    private ImageView previewView;

    /**
     * The filter is taken as the editor's current one, and the adjustment stays null when none was
     * applied; in adjust mode onViewCreated then fills in an all-zero one.
     */
    public static AdjustFragment newInstance(int mode, EditParams editParams, Bitmap filterSource, Bitmap currentBitmap) {
        AdjustFragment fragment = new AdjustFragment();
        fragment.mode = mode;
        fragment.editParams = editParams;
        fragment.filterSource = filterSource;
        fragment.currentBitmap = currentBitmap;
        fragment.filter = editParams.filter;
        AdjustSettings applied = editParams.adjustment;
        // A copy, so moving the sliders changes nothing until apply.
        fragment.adjustment = applied == null ? null
                : new AdjustSettings(applied.brightness, applied.contrast, applied.saturation);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.adjust_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewView = view.findViewById(R.id.iv_preview);
        actionView = view.findViewById(R.id.btn_apply);
        if (filterSource != null && !filterSource.isRecycled()) {
            // The preview works on a copy at most 480 px wide or high.
            float scale = Math.min(1f, 480f / Math.max(filterSource.getWidth(), filterSource.getHeight()));
            thumbnail = Bitmap.createScaledBitmap(filterSource, Math.max(1, Math.round(filterSource.getWidth() * scale)),
                    Math.max(1, Math.round(filterSource.getHeight() * scale)), true);
        }
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            previewView.setImageBitmap(currentBitmap);
        }
        // Without a usable source there is no thumbnail, so apply stays disabled and updatePreview
        // does nothing.
        actionView.setEnabled(thumbnail != null);
        View adjustLayout = view.findViewById(R.id.layout_adjust);
        View filterLayout = view.findViewById(R.id.layout_filter);
        if (mode == MODE_ADJUST) {
            BaseFragment.setGone(filterLayout);
            if (adjustment == null) {
                adjustment = new AdjustSettings(0, 0, 0);
            }
            bindSeekBar(view.findViewById(R.id.sb_brightness), 0);
            bindSeekBar(view.findViewById(R.id.sb_contrast), 1);
            bindSeekBar(view.findViewById(R.id.sb_saturation), 2);
        } else {
            BaseFragment.setGone(adjustLayout);
            LinearLayout filterList = view.findViewById(R.id.ll_filters);
            // A null preset means no filter; its row shows the filter_none text, and tapping it
            // sets filter to null.
            for (FilterSettings preset : FilterSettings.presets()) {
                TextView item = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.item_filter, filterList, false);
                item.setText(preset == null ? getString(R.string.filter_none) : preset.name);
                item.setOnClickListener(v -> {
                    filter = preset;
                    updatePreview();
                });
                filterList.addView(item);
            }
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> close());
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                // An all-zero or null adjustment reaches the editor as null, so only a real change
                // is applied; filter may also be null.
                listener.applyEdit(filter, isNeutral(adjustment) ? null : adjustment);
            }
            close();
        });
    }

    private void bindSeekBar(SeekBar seekBar, int which) {
        // which selects the field: 0 is brightness, 1 contrast, 2 saturation.
        int value = which == 0 ? adjustment.brightness : which == 1 ? adjustment.contrast : adjustment.saturation;
        seekBar.setMax(200);
        // Values -100..100 map onto progress 0..200; for example, brightness -30 gives progress
        // 70, and progress 150 later gives +50.
        seekBar.setProgress(value + 100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set from code, such as the setProgress above, is not written back and
                // does not redraw the preview.
                if (!fromUser) {
                    return;
                }
                if (which == 0) {
                    adjustment.brightness = progress - 100;
                } else if (which == 1) {
                    adjustment.contrast = progress - 100;
                } else {
                    adjustment.saturation = progress - 100;
                }
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private static boolean isNeutral(AdjustSettings settings) {
        return settings == null || (settings.brightness == 0 && settings.contrast == 0 && settings.saturation == 0);
    }

    private void updatePreview() {
        if (thumbnail == null) {
            return;
        }
        // The new preview is shown before the old one is recycled, so the ImageView never holds a
        // recycled bitmap.
        Bitmap old = previewBitmap;
        previewBitmap = BitmapFilterTask.apply(thumbnail, filter, adjustment);
        previewView.setImageBitmap(previewBitmap);
        ImageUtils.recycleBitmap(old);
    }

    private void close() {
        if (listener != null) {
            listener.hideContainer(R.id.frame_layout_fullsize);
        }
    }

    @Override
    public void onDestroyView() {
        // The image is cleared before recycling so the view does not draw a recycled bitmap.
        previewView.setImageBitmap(null);
        ImageUtils.recycleBitmap(previewBitmap);
        // When the scale is 1, createScaledBitmap can hand back the source itself; that bitmap
        // belongs to the caller and is left alone.
        if (thumbnail != filterSource) {
            ImageUtils.recycleBitmap(thumbnail);
        }
        super.onDestroyView();
    }
}

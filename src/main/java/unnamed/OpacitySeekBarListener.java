/*
 * Applies text spacing from a seek bar to a TextAlignFragment and ignores changes not made by the
 * user. Kind 0 sets line spacing and any other kind sets letter spacing. It then updates the label
 * and, if a callback is set, sends code 14 or 15 with the new value.
 */
package unnamed;

import android.widget.SeekBar;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final TextAlignFragment target;

    public OpacitySeekBarListener(TextAlignFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                if (fromUser) {
                    TextAlignFragment taf = this.target;
                    taf.lineSpacing = progress;
                    // Line spacing stores the raw progress; the label casts it back to int.
                    taf.lineSpacingText.setText((int) taf.lineSpacing + "");
                    ColorCallback callback = taf.taskCallback;
                    if (callback != null) {
                        callback.apply(14, taf.textSticker,
                                new OpacityChanged(taf.lineSpacing));
                    }
                }
                break;
            default:
                if (fromUser) {
                    TextAlignFragment taf = this.target;
                    // Letter spacing is progress divided by 100, so 150 gives 1.5f, while the
                    // label shows the raw 150.
                    taf.letterSpacing = progress / 100.0f;
                    taf.letterSpacingText.setText(progress + "");
                    ColorCallback callback = taf.taskCallback;
                    if (callback != null) {
                        callback.apply(15, taf.textSticker,
                                new OpacityChanged(taf.letterSpacing));
                    }
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Serves seek bars on several screens with one listener, picking behaviour by kind and casting
 * target to the matching type. A kind paired with the wrong target therefore fails with a
 * ClassCastException. Kinds 0 and 1 set effect opacity and image duration, 2 adjusts image
 * filters, 3 and 5 set text opacity, 4 a NativeAdRateFragment value, and any other kind a
 * VolumeDialog. Progress changes mostly update labels and listeners at once. Kind 2 applies its
 * filter and render parameters only on stop, and kind 1 saves the duration only on stop.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.Locale;

public final class SeekBarFragmentListener implements SeekBar.OnSeekBarChangeListener {

    public int kind;
    public final Fragment target;

    public SeekBarFragmentListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                // Progress 0 maps to 25%. Progress 75 gives level 100, label "100%" and opacity
                // 1.0f.
                int level = (int) (progress + 25);
                ControlEffectFragment cef = (ControlEffectFragment) this.target;
                cef.percentLabel.setText(String.format(Locale.US, "%d%%", level));
                float f = level * 1f / 100;
                ResourceLoader.getInstance().opacity = f;
                // The opacity is set both on the ResourceLoader instance and on
                // SettingsStore.opacity.
                SettingsStore.opacity.update(f);
                // The editor's effect overlay shows at this opacity (and is exported at it).
                if (cef.getParentFragment() instanceof ProjectMainFragment) {
                    ((ProjectMainFragment) cef.getParentFragment()).effectImageView.setAlpha(f);
                }
                break;
            }
            case 1: {
                DurationFragment df = (DurationFragment) this.target;
                // Duration in seconds is progress + 1, so progress 0 gives 1s. It is saved to
                // settings only in onStopTrackingTouch.
                df.duration = 1 + progress;
                df.durationText.setText(df.duration + "s");
                break;
            }
            case 2:
                AdjustState as = (AdjustState) this.target;
                // While dragging only the label changes; the filter is applied in
                // onStopTrackingTouch.
                if (as.valueText != null) {
                    as.valueText.setText(String.valueOf(progress));
                }
                break;
            case 3:
                if (fromUser) {
                    // Opacity starts at 0x33 and the label shows it as a percentage of 255 with
                    // integer division. Progress 0 gives 51 and label 20; progress 204 gives 255
                    // and label 100.
                    int value = progress + 0x33;
                    TextStyleFragment fragment = (TextStyleFragment) this.target;
                    fragment.valueText.setText(Integer.toString(value * 100 / 255));
                    ColorListener holder = fragment.listener;
                    if (holder != null) {
                        // This assumes the holder is a FragmentHolder whose host fragment is a
                        // TextStickerFragment; any other pair fails the cast.
                        TextStickerFragment editor = (TextStickerFragment) ((FragmentHolder) holder).host.fragment;
                        ColorCallback listener = editor.listener;
                        if (listener != null) {
                            listener.apply(3, editor.sticker, new OpacityChanged(value));
                        }
                    }
                }
                break;
            case 4:
                if (fromUser) {
                    NativeAdRateFragment fragment = (NativeAdRateFragment) this.target;
                    // The stored value is progress + 3 and the label shows stored minus 2, so
                    // progress 0 stores 3 and shows 1. The listener receives the stored value and
                    // must be a FragmentHolder, or the cast fails.
                    fragment.progress = progress + 3;
                    if (fragment.borderText != null) {
                        fragment.borderText.setText(Integer.toString(fragment.progress - 2));
                    }
                    ValueListener listener = fragment.listener;
                    if (listener != null) {
                        int newProgress = fragment.progress;
                        ((FragmentHolder) listener).onValueChanged(newProgress);
                    }
                }
                break;
            case 5:
                if (fromUser) {
                    int value = progress + 0x33;
                    TextStyleFragment fragment = (TextStyleFragment) this.target;
                    fragment.valueText.setText(Integer.toString(value * 100 / 255));
                    ColorListener listener = fragment.listener;
                    if (listener != null) {
                        // Unlike kind 3, the value goes straight to the listener's
                        // onOpacityChanged rather than through the host fragment's callback.
                        listener.onOpacityChanged(value);
                    }
                }
                break;
            default:
                // The label shows progress plus 20, so progress 0 shows 20. updateVolume runs
                // before the label changes.
                VolumeDialog dialog = (VolumeDialog) this.target;
                dialog.updateVolume();
                String volume = String.valueOf(progress + 20);
                dialog.volumeLabel.setText(volume);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Only kind 2 and the volume default react. Kind 2 marks tracking until
        // onStopTrackingTouch clears it, and the default refreshes the volume.
        switch (kind) {
            case 2:
                AdjustState as = (AdjustState) this.target;
                as.tracking.set(true);
                break;
            case 3:
            case 4:
            case 5:
            case 0:
            case 1:
                break;
            default:
                VolumeDialog dialog = (VolumeDialog) this.target;
                dialog.updateVolume();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 2:
                AdjustState sts = (AdjustState) this.target;
                int progress = seekBar.getProgress();
                // effectType picks one filter. Each case stores the progress in its field and
                // derives the amount with MathUtils.clamp and the bounds shown. It updates every
                // filter of that class already in the chain and adds a new one only if none was
                // found. Each do-while(false) block runs exactly once.
                switch (sts.effectType) {
                    case 0:
                        sts.brightness = progress;
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = MathUtils.clamp(progress, -0.2f, 0.2f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof BrightnessFilter) {
                                    BrightnessFilter brightnessFilter = (BrightnessFilter) filter;
                                    brightnessFilter.amount = f;
                                    brightnessFilter.update(f, brightnessFilter.target);
                                    b = true;
                                }
                            }
                            if (!b) {
                                fc.add(new BrightnessFilter(f));
                            }
                        } while (false);
                        break;
                    case 1:
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = (progress < 50) ?
                                    MathUtils.clamp(progress, 0.8f, 1.2f) :
                                    MathUtils.clamp(progress, 0.6f, 1.4f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof ContrastFilter) {
                                    ContrastFilter contrastFilter = (ContrastFilter) filter;
                                    contrastFilter.amount = f;
                                    contrastFilter.update(f, contrastFilter.target);
                                    b = true;
                                }
                            }
                            if (!b) {
                                fc.add(new ContrastFilter(f));
                            }
                        } while (false);
                        sts.contrast = progress;
                        break;
                    case 2:
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = MathUtils.clamp(progress, 0.0f, 2.0f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof SaturationFilter) {
                                    SaturationFilter saturationFilter = (SaturationFilter) filter;
                                    saturationFilter.amount = f;
                                    saturationFilter.update(f, saturationFilter.target);
                                    b = true;
                                }
                            }
                            if (!b) {
                                fc.add(new SaturationFilter(f));
                            }
                        } while (false);
                        sts.saturation = progress;
                        break;
                    case 3:
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = MathUtils.clamp(progress, -0.2f, 0.2f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof HueFilter) {
                                    HueFilter hueFilter = (HueFilter) filter;
                                    hueFilter.amount = f;
                                    hueFilter.update(f, hueFilter.target);
                                    b = true;
                                }
                            }
                            if (!b) {
                                fc.add(new HueFilter(f));
                            }
                        } while (false);
                        sts.hue = progress;
                        break;
                    case 4:
                        // The gamma amount comes from half the progress by integer division, so 7
                        // gives 3, while gamma itself keeps the full progress.
                        int half = progress / 2;
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = MathUtils.clamp(half, 0.0f, 2.0f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof GammaFilter) {
                                    GammaFilter gammaFilter = (GammaFilter) filter;
                                    gammaFilter.amount = f;
                                    gammaFilter.update(f, gammaFilter.target);
                                    b = true;
                                }
                            }
                            if (!b) {
                                fc.add(new GammaFilter(f, 1.0f, 1.0f));
                            }
                        } while (false);
                        sts.gamma = progress;
                        break;
                    case 5:
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = MathUtils.clamp(progress, 0.0f, 1.0f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof VignetteFilter) {
                                    VignetteFilter vignetteFilter = (VignetteFilter) filter;
                                    vignetteFilter.amount = f;
                                    vignetteFilter.update(f, vignetteFilter.target);
                                    b = true;
                                }
                            }
                            if (!b) {
                                fc.add(new VignetteFilter(f, 1.0f));
                            }
                        } while (false);
                        sts.vignette = progress;
                        break;
                    case 6:
                        do {
                            FilterChain fc = sts.filterChain;
                            float f = MathUtils.clamp(progress, 0.75f, 0.3f);
                            boolean b = false;
                            Iterator iterator = fc.filters.iterator();
                            while (iterator.hasNext()) {
                                Filter filter = (Filter) iterator.next();
                                if (filter instanceof BlurFilter) {
                                    BlurFilter blurFilter = (BlurFilter) filter;
                                    blurFilter.radius = f;
                                    blurFilter.update(f, blurFilter.blurTarget);
                                    b = true;
                                }
                            }
                            if (!b) {
                                // A new blur filter gets its radius and update before being added,
                                // just as existing ones do above.
                                BlurFilter newFilter = new BlurFilter();
                                newFilter.radius = f;
                                newFilter.update(f, newFilter.blurTarget);
                                fc.add(newFilter);
                            }
                        } while (false);
                        sts.blur = progress;
                        break;
                }
                // All seven stored values go to the renderer, not only the one changed, so earlier
                // adjustments stay applied. dirty is set before update.
                if (sts.pipeline != null) {
                    FilterChain fc = sts.filterChain;
                    int brightness = sts.brightness;
                    int contrast = sts.contrast;
                    int saturation = sts.saturation;
                    int hue = sts.hue;
                    int gamma = sts.gamma;
                    int vignette = sts.vignette;
                    int blur = sts.blur;
                    RenderParams inst = sts.pipeline.renderer;
                    inst.dirty = true;
                    inst.filters = fc;
                    inst.brightness = brightness;
                    inst.contrast = contrast;
                    inst.saturation = saturation;
                    inst.hue = hue;
                    inst.gamma = gamma;
                    inst.vignette = vignette;
                    inst.blur = blur;
                    inst.update();
                }
                sts.refresh();
                // Clears the flag set in onStartTrackingTouch, after the refresh.
                sts.tracking.set(false);
                ImageUtils.isThrottled();
                break;
            case 1:
                DurationFragment durationFragment = (DurationFragment) this.target;
                // The duration is written to TransitionSettings and SettingsStore only when it
                // differs from the current setting.
                if (durationFragment.duration != TransitionSettings.getInstance().imageDuration) {
                    TransitionSettings.getInstance().imageDuration = durationFragment.duration;
                    SettingsStore.duration.update(durationFragment.duration);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 0:
                break;
            default:
        }
    }

    /**
     * Fixes kind 0 for a ControlEffectFragment and kind 1 for a DurationFragment, matching the
     * casts above.
     */
    public SeekBarFragmentListener(ControlEffectFragment ctrl) {
        this(ctrl, 0);
    }

    public SeekBarFragmentListener(DurationFragment durationFragment) {
        this(durationFragment, 1);
    }

}

/*
 * Routes one seek bar's three touch callbacks to the fragment that owns it, choosing the fragment
 * type by kind and casting owner to it. Only user drags change the shown time or preview. The kind
 * must match owner's real class, or the casts throw.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

/**
 * The playback seek bar of the extra editor's tools, by kind. 0: cut (the bar spans the selected
 * range, from its start); 1: speed and 2: change music (the bar spans the whole video); 3: the
 * slideshow editor (the bar counts preview frames, 30 a second). Dragging pauses playback and
 * shows the new place; letting go moves the video (in 2 and 3 the music) there.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public SeekListener(Object owner) {
        // Kind is inferred here from the owner's class. ChangeMusicFragment is not one of the
        // inferred types, so kind 2 needs the two-argument constructor, and any other owner gets
        // -1, which every switch below ignores.
        this(owner, owner instanceof CutVideoFragment ? 0 : owner instanceof SpeedVideoFragment ? 1 : owner instanceof ProjectMainFragment ? 3 : -1);
    }

    public SeekListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is skipped, so programmatic updates to the bar do not rewrite the
        // time text or move the preview.
        if (!fromUser) {
            return;
        }
        switch (kind) {
            case 0:
                ((CutVideoFragment) owner).currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(progress));
                break;
            case 1:
                ((SpeedVideoFragment) owner).currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(progress));
                break;
            case 2:
                ((ChangeMusicFragment) owner).currentTime.setText(VideoCacheHelper.formatMinutesSeconds(progress));
                break;
            case 3: {
                ProjectMainFragment fragment = (ProjectMainFragment) owner;
                fragment.currentFrame = progress;
                fragment.updatePreviewAt(progress);
                // Progress counts frames at 30 a second, so frame 90 gives 90 * 1000 / 30 = 3000
                // ms; the long multiply keeps large frame counts from overflowing int.
                fragment.currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(progress * 1000L / 30));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                ((CutVideoFragment) owner).pausePlayback();
                break;
            case 1:
                ((SpeedVideoFragment) owner).pausePlayback();
                break;
            case 2:
                ((ChangeMusicFragment) owner).pausePlayback();
                break;
            case 3:
                ((ProjectMainFragment) owner).pauseIfPlaying();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        switch (kind) {
            case 0: {
                CutVideoFragment fragment = (CutVideoFragment) owner;
                // Progress is relative to the cut start, so with a start of 2000 ms and progress
                // 1500 the video seeks to 3500 ms.
                int start = Math.round(fragment.timelineView.getStartTimeMs());
                fragment.videoPlayer.seekTo(start + progress);
                break;
            }
            case 1:
                ((SpeedVideoFragment) owner).videoPlayer.seekTo(progress);
                break;
            case 2: {
                ChangeMusicFragment fragment = (ChangeMusicFragment) owner;
                fragment.videoPlayer.seekTo(progress);
                MediaPlayer music = fragment.mediaPlayer;
                // The music seeks only once prepared and with a known length. The modulo wraps a
                // video position past the track's end: 70000 ms into a 60000 ms track seeks to
                // 10000 ms.
                if (music != null && fragment.prepared.get() && music.getDuration() > 0) {
                    music.seekTo(progress % music.getDuration());
                }
                break;
            }
            case 3: {
                ProjectMainFragment fragment = (ProjectMainFragment) owner;
                // The frame was already stored during the drag; here only the media player is
                // moved, and only after the controller reports it is prepared.
                if (fragment.mediaController != null && fragment.mediaController.prepared.get()) {
                    fragment.seekMediaPlayer();
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Runnable with three behaviours chosen by mode. Mode 0 delivers one lifecycle event to a
 * LifecycleRegistry. Mode 1 is a ProjectMainFragment's playback ticker that reposts itself about
 * 30 times a second while not cancelled. Mode 2 uploads a bitmap as a texture for a BitmapTexture.
 * The target and holder fields change meaning with the mode and are cast inside run. In mode 1,
 * pausePlayback, resumePlayback and resetPlayback start and stop the ticker by toggling cancelled
 * under a lock on target and by adding or removing the handler callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Holds the LifecycleRegistry in mode 0 and the source Bitmap in mode 2. In mode 1 it is a
     * fresh Object used as the lock in pausePlayback and resumePlayback.
     */
    public final Object target;
    /**
     * Holds the Lifecycle.Event in mode 0, the ProjectMainFragment in mode 1 and the BitmapTexture
     * in mode 2.
     */
    public final Object holder;
    /**
     * Stops mode 0 from firing twice and stops mode 1 from reposting itself. In mode 2 it is only
     * passed through to ImageUtils.updateTexture.
     */
    public boolean cancelled;
    public int mode;

    /**
     * Starts cancelled, so a tick neither reposts nor keeps the loop alive until resumePlayback
     * clears the flag.
     */
    public DelayedTaskRunnable(ProjectMainFragment holder) {
        this.mode = 1;
        this.holder = holder;
        this.target = new Object();
        this.cancelled = true;
    }

    /**
     * The int argument is ignored; this behaves exactly like the one-argument constructor.
     */
    public DelayedTaskRunnable(ProjectMainFragment holder, int variant) {
        this(holder);
    }

    /**
     * cancelled keeps its default of false, so the first run delivers the event.
     */
    public DelayedTaskRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.mode = 0;
        Preconditions.checkNotNull(registry, "registry");
        Preconditions.checkNotNull(event, "event");
        this.target = registry;
        this.holder = event;
    }

    public DelayedTaskRunnable(BitmapTexture holder, Bitmap bitmap) {
        this.mode = 2;
        this.holder = holder;
        this.target = bitmap;
        this.cancelled = false;
    }

    /**
     * Marks cancelled so a tick already running does not repost. It then pauses the player only if
     * one exists and is playing, removes any pending tick from the handler, and selects the
     * play/pause button; resumePlayback clears that selection.
     */
    public final void pausePlayback() {
        synchronized (this.target) {
            cancelled = true;
            if (((ProjectMainFragment) this.holder).mediaController != null
                    && ((ProjectMainFragment) this.holder).mediaController.player != null
                    && ((ProjectMainFragment) this.holder).mediaController.player.isPlaying()) {
                ((ProjectMainFragment) this.holder).mediaController.pause();
            }
            ((ProjectMainFragment) this.holder).mainHandler.removeCallbacks(((ProjectMainFragment) this.holder).playbackTicker);
            ((ProjectMainFragment) this.holder).playPauseButton.setSelected(true);
        }
    }

    /**
     * Runs one tick immediately on the calling thread while holding the target lock. That tick
     * posts the next one, which restarts the loop.
     */
    public final void resumePlayback() {
        synchronized (this.target) {
            cancelled = false;
            ((ProjectMainFragment) this.holder).playPauseButton.setSelected(false);
            run();
        }
    }

    /**
     * Stops the ticker, then rewinds the frame counter, seek bar and time label to zero. When a
     * media controller exists it pauses the controller again and posts a DelayedRunnable 100 ms
     * later.
     */
    public final void resetPlayback() {
        pausePlayback();
        ((ProjectMainFragment) this.holder).currentFrame = 0;
        ((ProjectMainFragment) this.holder).progressSeekBar.setProgress(0);
        ((ProjectMainFragment) this.holder).currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds(0L));
        if (((ProjectMainFragment) this.holder).mediaController != null) {
            ((ProjectMainFragment) this.holder).mediaController.pause();
            ((ProjectMainFragment) this.holder).mainHandler.postDelayed(new DelayedRunnable(1, this), 100L);
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // After delivering the event, setting cancelled turns every later run of this
                // instance into a no-op.
                if (!cancelled) {
                    ((LifecycleRegistry) target).handleLifecycleEvent((Lifecycle.Event) holder);
                    cancelled = true;
                    return;
                }
                return;
            case 1: {
                // The next tick is posted before the body runs, Math.round(1000f / 30) = 33 ms
                // ahead. A cancelled ticker still runs this tick but posts no further ones.
                if (!cancelled) {
                    int pageWidth = PageFlipRenderer.pageWidth;
                    ((ProjectMainFragment) holder).mainHandler.postDelayed(((ProjectMainFragment) holder).playbackTicker, Math.round(1000.0f / 30));
                }
                ProjectMainFragment fragment = (ProjectMainFragment) holder;
                synchronized (fragment) {
                    try {
                        fragment.playPauseButton.setSelected(false);
                        // At or past the seek bar's maximum, resetPlayback pauses and rewinds
                        // playback, and the preview goes back to frame 0.
                        if (fragment.currentFrame >= fragment.progressSeekBar.getMax()) {
                            fragment.playbackTicker.resetPlayback();
                            fragment.updatePreviewAt(0);
                        } else {
                            // The secondary progress tracks how many timeline frames ExportConfig
                            // reports as ready.
                            fragment.progressSeekBar.setSecondaryProgress(ExportConfig.getInstance().getReadyTimelineFrames());
                            // playbackFinished acts as a buffering latch. While it is clear, it is
                            // set once at least 100 ready frames lie ahead of the playhead or
                            // every frame is ready. While it is set, it is cleared when the
                            // playhead reaches the ready frames or when every frame is ready.
                            // Example: progress 40 with 140 ready sets it, and progress 140 clears
                            // it.
                            if (!fragment.playbackFinished) {
                                if (fragment.progressSeekBar.getSecondaryProgress() - fragment.progressSeekBar.getProgress() >= 100
                                        || fragment.progressSeekBar.getSecondaryProgress() == fragment.progressSeekBar.getMax()) {
                                    fragment.playbackFinished = true;
                                }
                            } else if (fragment.progressSeekBar.getProgress() >= fragment.progressSeekBar.getSecondaryProgress()
                                    || fragment.progressSeekBar.getSecondaryProgress() == fragment.progressSeekBar.getMax()) {
                                fragment.playbackFinished = false;
                            }
                            // A frame plays only after at least 1000 ms have passed since
                            // imageCreateTime, and only if either the latch is set with the
                            // playhead behind the ready frames or all frames are ready. Otherwise
                            // the else branch pauses the player while frames catch up.
                            if (Math.abs(System.currentTimeMillis() - fragment.imageCreateTime.get()) >= 1000L
                                    && (fragment.progressSeekBar.getProgress() < fragment.progressSeekBar.getSecondaryProgress() && fragment.playbackFinished
                                    || fragment.progressSeekBar.getSecondaryProgress() == fragment.progressSeekBar.getMax())) {
                                fragment.createState.set(1);
                                BaseFragment.setGone(fragment.progressGroup);
                                BaseFragment.setGone(fragment.previewProgressView);
                                // compareAndSet lets only the first playing tick after initialized
                                // was set scroll the control list.
                                if (fragment.initialized.compareAndSet(true, false)) {
                                    fragment.scrollControlListToEnd();
                                }
                                MediaPlayerController controller = fragment.mediaController;
                                if (controller != null) {
                                    MediaPlayer player = controller.player;
                                    if (player != null && !player.isPlaying()) {
                                        fragment.mediaController.play();
                                    }
                                }
                                // The frame is wrapped by totalDuration and written back before
                                // the preview, then advanced by one. Example: frame 95 with
                                // totalDuration 90 previews frame 5 and moves on to 6.
                                fragment.updatePreviewAt(fragment.currentFrame %= fragment.totalDuration);
                                int frame = fragment.currentFrame + 1;
                                fragment.currentFrame = frame;
                                // While pendingRestart is set the counter still advances, but the
                                // label and seek bar are not updated. At 30 frames a second, frame
                                // 60 shows 2000 ms.
                                if (!fragment.pendingRestart) {
                                    int pageWidth = PageFlipRenderer.pageWidth;
                                    fragment.currentTimeText.setText(VideoCacheHelper.formatMinutesSeconds((long) ((float) frame / 30 * 1000.0f)));
                                    fragment.progressSeekBar.setProgress(frame);
                                }
                            } else {
                                MediaPlayerController controller = fragment.mediaController;
                                if (controller != null) {
                                    MediaPlayer player = controller.player;
                                    if (player != null && player.isPlaying()) {
                                        fragment.mediaController.pause();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in a tick is printed and swallowed, so the tick already
                        // posted still runs.
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                Bitmap originalBitmap = (Bitmap) target;
                Bitmap paddedBitmap = null;
                // An odd width is padded to the next even width by drawing the bitmap onto a
                // transparent ARGB_8888 bitmap one pixel wider with the same density. Example:
                // 101×50 becomes 102×50 with a clear last column.
                if (originalBitmap.getWidth() % 2 == 1) {
                    paddedBitmap = Bitmap.createBitmap(originalBitmap.getWidth() + 1, originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    paddedBitmap.setDensity(originalBitmap.getDensity());
                    Canvas canvas = new Canvas(paddedBitmap);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                    ((BitmapTexture) holder).getClass();
                } else {
                    ((BitmapTexture) holder).getClass();
                }
                BitmapTexture holderInst = (BitmapTexture) holder;
                // The current texture id goes in and the id returned replaces it.
                holderInst.textureId = ImageUtils.updateTexture(paddedBitmap != null ? paddedBitmap : originalBitmap, holderInst.textureId, cancelled);
                // Only the temporary padded copy is recycled; the source bitmap is left untouched.
                if (paddedBitmap != null) {
                    paddedBitmap.recycle();
                }
                // The recorded size is the original bitmap's, not the padded one's, so a
                // 101-pixel-wide source reports 101.
                holderInst.bitmapWidth = originalBitmap.getWidth();
                holderInst.bitmapHeight = originalBitmap.getHeight();
                holderInst.onBitmapChanged();
                return;
        }
    }
}

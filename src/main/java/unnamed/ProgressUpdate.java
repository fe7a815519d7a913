package unnamed;

/**
 * Shows a music cut's progress on the picker, on the UI thread: the splitting indicator stays up
 * until the progress reaches 100.
 */
public final class ProgressUpdate implements Runnable {
    public final CallbackAdapter adapter;
    public final float progress;
    public final float note;

    public ProgressUpdate(CallbackAdapter adapter, float progress, float note) {
        this.adapter = adapter;
        this.progress = progress;
        this.note = note;
    }

    @Override
    public final void run() {
        MusicPickerFragment fragment = (MusicPickerFragment) this.adapter.delegate;
        if (this.progress < 100.0f) {
            BaseFragment.setVisible(fragment.splittingView);
        } else {
            BaseFragment.setGone(fragment.splittingView);
        }
    }
}

package unnamed;

/**
 * Runs once the editor's views are laid out: shows the first tool tab and the first preview frame.
 */
public final class InitRunnable implements Runnable {
    public final ProjectMainFragment fragment;

    public InitRunnable(ProjectMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.selectControlTab(0);
            fragment.updatePreviewAt(fragment.currentFrame);
        }
    }
}

package unnamed;

/**
 * The edit tab's link to the slideshow editor. player pauses the preview while the edit tab opens
 * a gallery or the photo editor, and player/editor refresh rebuild the preview after the image
 * list changed. Both names lead to this one link.
 */
public final class EditorHost {
    public final ProjectMainFragment mainFragment;
    public final EditorHost player = this;
    public final EditorHost editor = this;

    public EditorHost(ProjectMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /** Stops the preview if it is playing. */
    public void pause() {
        mainFragment.pauseIfPlaying();
    }

    /** Recomputes the length and makes the preview frames again from the current image list. */
    public void refresh() {
        mainFragment.startImageCreation();
    }
}

package unnamed;

/**
 * Points an export screen back to the slideshow editor that started it.
 */
public final class ProjectFragmentHolder {
    public final ProjectMainFragment fragment;

    public ProjectFragmentHolder(ProjectMainFragment fragment) {
        this.fragment = fragment;
    }
}

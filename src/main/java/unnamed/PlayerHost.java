package unnamed;

/**
 * What the editor's music tab (ControlMusicFragment.musicPlayer) knows of the slideshow editor:
 * the editor fragment, where a new track is loaded, and its preview, paused while a music dialog
 * or the music picker is open.
 */
public final class PlayerHost {
    public final ProjectMainFragment mainFragment;
    public final Preview player;

    public PlayerHost(ProjectMainFragment mainFragment) {
        this.mainFragment = mainFragment;
        this.player = new Preview(mainFragment);
    }

    /**
     * The editor's preview playback (frames and music).
     */
    public static final class Preview {
        public final ProjectMainFragment mainFragment;

        public Preview(ProjectMainFragment mainFragment) {
            this.mainFragment = mainFragment;
        }

        public final void pause() {
            mainFragment.pauseIfPlaying();
        }
    }
}

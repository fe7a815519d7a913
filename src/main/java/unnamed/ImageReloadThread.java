package unnamed;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's disk cache, which must not run on the main thread, so the editor's preview frames
 * are read again from the new files.
 */
public final class ImageReloadThread extends Thread {
    public final ProjectMainFragment fragment;

    public ImageReloadThread(ProjectMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.attachedHost != null) {
            Glide.get(fragment.attachedHost).clearDiskCache();
        }
    }
}

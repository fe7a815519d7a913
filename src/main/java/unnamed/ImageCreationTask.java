package unnamed;

import com.jalvomex.photomusic.service.ImageCreatorService2;

/**
 * Starts the preview frame generation of the slideshow editor: the frames of every image pair at
 * the preview size of the current quality and ratio (ImageCreatorService2 with preview set).
 */
public final class ImageCreationTask implements Runnable {
    public final ProjectMainFragment fragment;

    public ImageCreationTask(ProjectMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.attachedHost == null) {
            return;
        }
        int[] size = DefaultsHolder.getPreviewDimensions(DefaultsHolder.previewQuality, fragment.aspectRatio);
        ImageCreatorService2.startImageGeneration(fragment.attachedHost, size[0], size[1], true);
    }
}

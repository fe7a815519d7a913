package unnamed;

/**
 * Posted to the main thread by a loader callback. Kind 10: tells the ImageLoader that the image of
 * row index is ready.
 */
public final class LoaderTask implements Runnable {
    public final ImageLoader loader;
    public final int index;
    public final int kind;

    public LoaderTask(ImageLoader loader, int index, int kind) {
        this.loader = loader;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10:
                this.loader.onImageLoaded(this.index);
                return;
            default:
                throw new IllegalStateException("No task of kind " + this.kind);
        }
    }
}

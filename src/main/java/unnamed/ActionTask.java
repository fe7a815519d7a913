package unnamed;

import java.util.concurrent.Callable;

/**
 * A background step of a screen, by kind. Kind 5: the crop screen (CropImageFragment) cuts its
 * bitmap to the frame; the result is the cropped bitmap, or null when nothing could be cut.
 */
public final class ActionTask implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public ActionTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 5:
                return ((CropImageFragment) owner).createCroppedBitmap();
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the photo screens that show a bitmap being worked on: source is fitted into container
 * by resizing previewView (DispatchRunnable kind 24), and a finished bitmap replaces bitmap in
 * imageView while loading is cleared (CallbackAdapter).
 */
public abstract class PreviewFragment extends BaseFragment {
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public View progressView;
    public ImageView imageView;
    public Bitmap bitmap;
    public Bitmap source;
    public View container;
    public View previewView;
}

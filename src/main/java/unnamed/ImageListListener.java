package unnamed;

import java.util.List;

/**
 * Receives the images picked in a gallery opened from the editor (to add, or one to replace the
 * selected image), or is told the gallery was closed without a result.
 */
public interface ImageListListener extends CloseListener {
    void onImageReplaced(List list);
}

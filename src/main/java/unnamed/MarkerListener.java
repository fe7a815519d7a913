package unnamed;

import com.jalvomex.photomusic.view.MarkerView;

/**
 * Told by a MarkerView when the finger leaves it, so the screen scrolls to that marker.
 */
public interface MarkerListener {
    void scheduleMarkerScroll(MarkerView marker);
}

package unnamed;

/**
 * Told by WaveformView when its size changed, so the screen places its markers again.
 */
public interface WaveformListener {
    void updateWaveformAndMarkers();
}

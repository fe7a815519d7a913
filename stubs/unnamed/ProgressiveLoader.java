// Stand-in for a media player's progressive media period as its loader releases it (DispatchRunnable kind 11).
package unnamed;

public abstract class ProgressiveLoader {
    public SampleBuffer[] sampleBuffers = new SampleBuffer[0];
    public ApiKeyInfo extractorHolder;
}

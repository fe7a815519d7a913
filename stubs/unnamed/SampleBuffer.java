// Stand-in for a media player's sample queue (DispatchRunnable kind 11 resets and releases it).
package unnamed;

public abstract class SampleBuffer {
    public SessionHandle session;
    public Object eventDispatcher;
    public Object format;

    public abstract void reset(boolean resetUpstreamFormat);
}

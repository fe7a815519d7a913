// Stand-in for the scroll acceleration ramp of an auto-scroll helper (DispatchRunnable kind 2).
package unnamed;

public abstract class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime = 0L;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocity;

    /**
     * The ramp's value (0..1) at the given animation time.
     */
    public abstract float valueAt(long currentTime);
}

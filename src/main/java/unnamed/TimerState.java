/*
 * Holds counters and timestamps for one timer. startTime is set once at construction, lastTime
 * starts equal to it, and all counters start at zero.
 */
package unnamed;

public final class TimerState {
    public final StateSnapshot store;
    public final long startTime;
    public int retryCount;
    public int errorCount;
    public int failCount;
    public long lastTime;

    public TimerState() {
        store= new StateSnapshot();
        retryCount=0;
        errorCount=0;
        failCount=0;
        startTime=System.currentTimeMillis();
        lastTime=startTime;
    }
    }

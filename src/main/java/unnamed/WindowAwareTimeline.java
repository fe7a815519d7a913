/*
 * Wraps a timeline and passes period and window lookups through unchanged, except that each
 * PeriodInfo and WindowInfo it returns is marked as a placeholder.
 */
package unnamed;

public final class WindowAwareTimeline extends TimelineWrapper {
    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
        super.getPeriod(index, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final WindowInfo getWindow(int index, WindowInfo window, long positionProjectionUs) {
        super.getWindow(index, window, positionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }

    public WindowAwareTimeline(MediaTimeline timeline) {
        super(timeline);
    }
}

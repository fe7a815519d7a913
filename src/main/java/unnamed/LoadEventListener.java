/*
 * Callbacks for the stages of a load, each given the window index and the period id.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {

    void onLoadError(
            int windowIndex,
            PeriodId mediaPeriodId,
            LoadInfo loadEventInfo,
            ListenerEvent event,
            IOException error,
            boolean wasCanceled);

    void onLoadStarted(
            int windowIndex,
            PeriodId mediaPeriodId,
            LoadInfo loadEventInfo,
            ListenerEvent event);

    /**
     * This is the only callback without a LoadInfo argument.
     */
    void onUpstreamDiscarded(
            int windowIndex, PeriodId mediaPeriodId, ListenerEvent event);

    void onLoadCompleted(
            int windowIndex,
            PeriodId mediaPeriodId,
            LoadInfo loadEventInfo,
            ListenerEvent event);

    void onLoadCanceled(
            int windowIndex,
            PeriodId mediaPeriodId,
            LoadInfo loadEventInfo,
            ListenerEvent event);
}

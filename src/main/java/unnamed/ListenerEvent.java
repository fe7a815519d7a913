/*
 * Holds one playback event and replays it to each listener passed to accept, as a call to onEvent
 * with the target, the event id and the time.
 */
package unnamed;

public final class ListenerEvent implements EventConsumer {
    public final int eventId;
    public final Object target;
    public final long timeMs;
    public final long durationMs;

    public ListenerEvent(int eventId, FormatHolder target, long timeMs, long durationMs) {
        this.eventId = eventId;
        this.target = target;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
    }

    /**
     * Every object given to accept must be a PlaybackEventListener, and target must be an
     * EventSource, or the casts throw.
     */
    @Override
    public final void accept(Object object) {
        PlaybackEventListener listener = (PlaybackEventListener) object;
        listener.onEvent((EventSource) target, eventId, timeMs);
    }

    public ListenerEvent(EventSource target, int eventId, long timeMs, long durationMs) {
        this.target = target;
        this.eventId = eventId;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
    }
}

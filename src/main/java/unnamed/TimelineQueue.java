/*
 * Holds queued timeline states, queued offsets and a ring of long values, and reset collapses them
 * back to their newest entries. The constructor builds a 16-slot ring with mask 15, starts from
 * the INITIAL timeline and gives lastSeekUs the same large negative value that reset restores.
 * takeLast drains a queue and returns its final element.
 */
package unnamed;

import java.util.Objects;

public final class TimelineQueue {
    public final PlayerHandler playerHandler;
    public final TimelineListener listener;
    public final TimedQueue offsets;
    public final TimedQueue timelines;
    public TimelineState timeline;
    public TimelineState pendingTimeline;
    public long lastUpdateUs;
    public long lastSeekUs;
    public final BufferInfo buffer = new BufferInfo();
    public final LongQueue ring;

    public TimelineQueue(PlayerHandler playerHandler, TimelineListener listener) {
        this.playerHandler = playerHandler;
        this.listener = listener;
        this.timelines = new TimedQueue();
        this.offsets = new TimedQueue();
        LongQueue queue = new LongQueue(0);
        // capacity rounded to a power of two
        int capacity = 16;
        // 16 already has one set bit, so this branch is skipped and capacity stays 16, making the
        // mask 15.
        if (Integer.bitCount(16) != 1) {
            int highestOneBit = Integer.highestOneBit(15);
            capacity = highestOneBit + highestOneBit;
        }
        queue.head = 0;
        queue.count = 0;
        queue.values = new long[capacity];
        capacity--;
        queue.mask = capacity;
        this.ring = queue;
        this.timeline = TimelineState.INITIAL;
        this.lastSeekUs = -9223372036854775807L;
    }

    /**
     * Needs a non-empty queue, since checkState fails otherwise; it polls away all but the last
     * entry and returns that one, leaving the queue empty.
     */
    public static Object takeLast(TimedQueue array) {
        boolean z;
        synchronized (array) {
            z = array.count > 0;
        }
        LocalBroadcaster.checkState(z);
        while (array.size() > 1) {
            array.poll();
        }
        Object last = array.poll();
        Objects.requireNonNull(last);
        return last;
    }

    public void reset() {
        LongQueue window = this.ring;
        // Zeroing head and count empties the ring without clearing its array.
        window.head = 0;
        window.count = 0;
        this.lastSeekUs = -9223372036854775807L;

        TimedQueue array = this.offsets;
        boolean z;
        synchronized (array) {
            z = array.count > 0;
        }

        if (z) {
            // The newest offset survives a reset: takeLast empties the queue, and that value is
            // added back with 0 as the first argument.
            array.add(0L, ((Long) takeLast(array)).longValue());
        }

        // An existing pending timeline wins and the queued ones are dropped; otherwise the newest
        // queued timeline becomes pending and the queue is drained.
        if (this.pendingTimeline == null) {
            if (this.timelines.size() > 0) {
                this.pendingTimeline = (TimelineState) takeLast(this.timelines);
            }
        } else {
            this.timelines.clear();
        }
    }
}

/*
 * Handles messages for a listener set on its handler's thread: what 0 delivers pending
 * iteration-finished callbacks, and what 1 queues and flushes a final event, then releases every
 * listener. Both paths read the set's copy-on-write listeners, so iterating stays valid while
 * listeners are added or removed, and its shared iteration-finished event.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatchCallback implements Handler.Callback {
    public final ListenerSet dispatcher;

    public EventDispatchCallback(ListenerSet dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet dispatcher = this.dispatcher;
        dispatcher.getClass();
        int i = message.what;
        IterationFinishedEvent finishedEvent = dispatcher.iterationFinishedEvent;
        CopyOnWriteArraySet copyOnWriteArraySet = dispatcher.listeners;
        // What 0: for each unreleased holder with pending flags, the flags are built and the
        // builder and pending mark are reset before invoking, so flags added during the callback
        // start a fresh batch.
        if (i == 0) {
            Iterator it = copyOnWriteArraySet.iterator();
            do {
                if (!it.hasNext()) {
                    return true;
                }
                ListenerHolder holder = (ListenerHolder) it.next();
                if (!holder.released && holder.needsIterationFinishedEvent) {
                    FlagSet flags = holder.flagsBuilder.build();
                    holder.flagsBuilder = new FlagSetBuilder(0);
                    holder.needsIterationFinishedEvent = false;
                    finishedEvent.invoke(holder.listener, flags);
                }
            } while (!dispatcher.handlerWrapper.handler.hasMessages(0));
            return true;
        }
        // What 1: the event in obj is queued with arg1 and flushed before release, so listeners
        // still receive it; then each holder is marked released and handed its final flags if any
        // are pending, and the set is emptied.
        if (i == 1) {
            dispatcher.queueEvent(message.arg1, (ListenerEvent) message.obj);
            dispatcher.flushEvents();
            Iterator it2 = copyOnWriteArraySet.iterator();
            while (it2.hasNext()) {
                ListenerHolder holder = (ListenerHolder) it2.next();
                holder.released = true;
                if (holder.needsIterationFinishedEvent) {
                    finishedEvent.invoke(holder.listener, holder.flagsBuilder.build());
                }
            }
            copyOnWriteArraySet.clear();
            dispatcher.released = true;
        }
        return true;
    }
}

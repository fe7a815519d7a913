/*
 * Accepts requests and hands them to dispatcher threads. add registers a request, numbers it and
 * puts it on the cache queue. A single cache dispatcher takes requests from that queue and also
 * receives the network queue, which four network dispatchers share. All the dispatchers report
 * through a delivery bound to the main looper. Nothing is dispatched until start runs, and each
 * start replaces the threads left from an earlier one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public CacheDispatcherThread cacheDispatcher;
    /**
     * Gives each added request an increasing sequence number, starting at 1.
     */
    public final AtomicInteger sequenceGenerator;
    /**
     * Holds every added request and is guarded by synchronizing on the set itself.
     */
    public final HashSet currentRequests;
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final ArrayList finishedListeners;
    public final ArrayList waitingRequests;
    public final RequestCache cache;
    public final NetworkExecutor network;
    public final NetworkDispatcherThread[] networkDispatchers;
    public final MainThreadDelivery delivery;

    public RequestQueue(RequestCache cache, BasicNetworkExecutor network) {
        // Deliveries go through a Handler on the main looper.
        MainThreadDelivery mainDelivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.finishedListeners = new ArrayList();
        this.waitingRequests = new ArrayList();
        this.cache = cache;
        this.network = network;
        // There are four network dispatcher slots, and only start fills them.
        this.networkDispatchers = new NetworkDispatcherThread[4];
        this.delivery = mainDelivery;
    }

    public final void add(QueuedRequest request) {
        // The back reference is set before the request reaches the cache queue, which add does
        // last.
        request.requestQueue = this;
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        request.sequence = this.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        processWaitingRequests();
        this.cacheQueue.add(request);
    }

    public final void processWaitingRequests() {
        synchronized (this.waitingRequests) {
            Iterator it = this.waitingRequests.iterator();
            if (it.hasNext()) {
                Object next = it.next();
                ErrorReporter.consume(next);
                throw null;
            }
        }
    }

    public final void start() {
        CacheDispatcherThread oldCacheDispatcher = this.cacheDispatcher;
        if (oldCacheDispatcher != null) {
            // Old threads are signalled to stop by setting quit and interrupting them before new
            // ones are created, so a repeated start does not leave earlier dispatchers waiting on
            // the same queues.
            oldCacheDispatcher.quit = true;
            oldCacheDispatcher.interrupt();
        }
        NetworkDispatcherThread[] dispatchers = this.networkDispatchers;
        for (int i = 0; i < 4; i++) {
            NetworkDispatcherThread oldDispatcher = dispatchers[i];
            if (oldDispatcher != null) {
                oldDispatcher.quit = true;
                oldDispatcher.interrupt();
            }
        }
        PriorityBlockingQueue cacheQueue = this.cacheQueue;
        PriorityBlockingQueue networkQueue = this.networkQueue;
        RequestCache cache = this.cache;
        MainThreadDelivery delivery = this.delivery;
        CacheDispatcherThread newCacheDispatcher = new CacheDispatcherThread(cacheQueue, networkQueue, cache, delivery);
        this.cacheDispatcher = newCacheDispatcher;
        newCacheDispatcher.start();
        // All four network dispatchers share one network queue and one cache, and each takes the
        // next request that is ready.
        for (int index = 0; index < 4; index++) {
            PriorityBlockingQueue dispatcherQueue = this.networkQueue;
            NetworkExecutor network = this.network;
            RequestCache dispatcherCache = this.cache;
            MainThreadDelivery dispatcherDelivery = this.delivery;
            NetworkDispatcherThread dispatcher = new NetworkDispatcherThread(dispatcherQueue, network, dispatcherCache, dispatcherDelivery);
            this.networkDispatchers[index] = dispatcher;
            dispatcher.start();
        }
    }
}

/*
 * Gathers queued ad-request signals from a SessionTracker into one Bundle and keeps the requests
 * it sent. collectSignals drains the tracker's pending set under the tracker's lock, stores app
 * info under "app" and one bundle per request under "ads", then records the drained set with
 * cacheAds. When onAdResult receives an error whose u field is not 3, that recorded set goes back
 * to the tracker through addAllListeners.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AdSignalProvider implements AdListener {
    public final Context context;
    public final SessionTracker signalSource;
    /**
     * Requests from the latest collectSignals call; cacheAds replaces the whole set each time.
     */
    public final HashSet cachedAds = new HashSet();

    public AdSignalProvider(Context context, SessionTracker signalSource) {
        this.context = context;
        this.signalSource = signalSource;
    }

    public final Bundle collectSignals() {
        SessionTracker sessionTracker = this.signalSource;
        Context context = this.context;
        sessionTracker.getClass();
        HashSet hashSet = new HashSet();
        // Copy and clear share one lock hold, so a request added by code holding this lock cannot
        // slip in between them.
        synchronized (sessionTracker.lock) {
            hashSet.addAll(sessionTracker.pending);
            sessionTracker.pending.clear();
        }
        Bundle bundle = new Bundle();
        Bundle buildInfo = sessionTracker.session.buildInfo(context, sessionTracker.sessionData.snapshot());
        bundle.putBundle("app", buildInfo);
        Bundle bundle2 = new Bundle();
        Iterator seenIterator = sessionTracker.seenIds.iterator();
        if (seenIterator.hasNext()) {
            CastHelper.checkCast(seenIterator.next());
            throw null;
        }
        bundle.putBundle("slots", bundle2);
        ArrayList arrayList = new ArrayList();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(((AdRequestInfo) it.next()).toBundle());
        }
        bundle.putParcelableArrayList("ads", arrayList);
        cacheAds(hashSet);
        return bundle;
    }

    /**
     * Synchronized with onAdResult, which reads the set this replaces.
     */
    public final synchronized void cacheAds(HashSet hashSet) {
        this.cachedAds.clear();
        this.cachedAds.addAll(hashSet);
    }

    @Override // unnamed.AdListener
    public final synchronized void onAdResult(zze adError) {
        if (adError.u != 3) {
            this.signalSource.addAllListeners(this.cachedAds);
        }
    }
}

/*
 * Tracks ad session activity: start, stop, pause, resume and request events go to a SessionStats
 * under one lock, and listeners are collected in a pending set. On foreground changes it reads and
 * writes the last background time and session index kept by the AdManager passed in. That
 * AdManager serves as both the stats' dependency and the prefs store.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.client.zzm;

import java.math.BigInteger;
import java.util.HashSet;

public final class SessionTracker implements ForegroundListener {
    /**
     * Guards the pending set and every SessionStats record call; onForegroundChanged runs without
     * it.
     */
    public final Object lock = new Object();
    public final HashSet pending = new HashSet<>();
    public final HashSet seenIds = new HashSet<>();

    public final SessionStats session;
    public final Wrapper prefs;
    public final SessionCounter sessionData;
    public boolean hasSessionStarted = false;

    public SessionTracker(String str, AdManager adManager) {
        this.session = new SessionStats(str, adManager);
        this.prefs = adManager;
        SessionCounter counter = new SessionCounter();
        // The session counter starts at count 1 with id "0".
        counter.count = BigInteger.ONE;
        counter.id = "0";
        this.sessionData = counter;
    }

    public final void addListener(TrackedListener listener) {
        synchronized (this.lock) {
            this.pending.add(listener);
        }
    }

    public final void addAllListeners(HashSet hashSet) {
        synchronized (this.lock) {
            this.pending.addAll(hashSet);
        }
    }

    public final void pauseTracking() {
        synchronized (this.lock) {
            this.session.recordPause();
        }
    }

    public final void resumeTracking() {
        synchronized (this.lock) {
            this.session.recordResume();
        }
    }

    public final void onStart() {
        synchronized (this.lock) {
            this.session.recordStart();
        }
    }

    public final void onStop() {
        synchronized (this.lock) {
            this.session.recordStop();
        }
    }

    public final void trackRequest(zzm request, long timestamp) {
        synchronized (this.lock) {
            this.session.recordRequest(request, timestamp);
        }
    }

    @Override
    public final void onForegroundChanged(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            // A return to the foreground after more than the SESSION_TIMEOUT_MS flag sets session
            // index -1; otherwise the stored index is resumed. With a 30000 timeout, 40000 ms in
            // the background resets and 10000 ms resumes.
            if (currentTimeMillis - ((AdManager) this.prefs).getLastBackgroundTimeMs() > ((Long) AdSettings2.INSTANCE.flagStore.get(AdConfigKeys.SESSION_TIMEOUT_MS)).longValue()) {
                this.session.sessionIndex = -1;
            } else {
                this.session.sessionIndex = ((AdManager) this.prefs).getSessionIndex();
            }
            // Set on every foreground event, whichever branch ran.
            this.hasSessionStarted = true;
            return;
        }
        // Going to the background records the current time under the AdManager's own lock after
        // ensureLoaded. Nothing is written and notifyChanged is skipped when the time is
        // unchanged. With no editor the field still changes and notifyChanged still runs, but
        // nothing is persisted.
        AdManager adManager = (AdManager) this.prefs;
        adManager.ensureLoaded();
        synchronized (adManager.lock) {
            if (adManager.lastBackgroundTimeMs != currentTimeMillis) {
                adManager.lastBackgroundTimeMs = currentTimeMillis;
                SharedPreferences.Editor editor = adManager.editor;
                if (editor != null) {
                    editor.putLong("app_last_background_time_ms", currentTimeMillis);
                    adManager.editor.apply();
                }
                adManager.notifyChanged();
            }
        }
        ((AdManager) this.prefs).setSessionIndex(this.session.sessionIndex);
    }
}

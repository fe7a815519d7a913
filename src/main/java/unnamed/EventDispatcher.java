/*
 * Serves three unrelated roles through the same four Object fields, each cast to the type its role
 * needs. As a source and DRM event listener for one child of a composite media source, it maps
 * each event's window and period to the composite's terms and forwards the event to cached
 * dispatchers. As a data access object, it runs deletes and inserts inside database transactions
 * using pooled statements. As a JsonWritable, it writes an HTTP request's uri, verb, headers and
 * body. An instance must be set up for the role its callers use, or the casts fail.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher implements SourceEventListener, DrmEventListener, JsonWritable {

    /**
     * Listener role: child id passed to mapChildPeriodId; data access role: the database; JSON
     * role: the request uri.
     */
    public Object database;

    /**
     * Listener role: cached SourceEventDispatcher, replaced when the window or period changes;
     * data access role: the insert adapter; JSON role: the verb.
     */
    public Object insertionAdapter;

    /**
     * Listener role: cached DrmEventDispatcher; data access role: pooled delete-by-name statement;
     * JSON role: the header map.
     */
    public Object deleteStatementPool;

    /**
     * Listener role: the CompositeSourceBase; data access role: pooled delete-all statement; JSON
     * role: the body bytes, which may be null.
     */
    public Object clearStatementPool;

    /**
     * Only kind 2 fills the fields, with three pools built as ObjectPool(256, 0) and a 32-slot
     * array; any other kind leaves all four null, as the no-argument constructor does.
     */
    public EventDispatcher(int kind) {
        if (kind != 2) {
            return;
        }
        this.database = new ObjectPool(256, 0);
        this.insertionAdapter = new ObjectPool(256, 0);
        this.deleteStatementPool = new ObjectPool(256, 0);
        this.clearStatementPool = new SolverVariable[32];
    }

    public EventDispatcher() {
    }

    /**
     * Each source and DRM callback forwards only when updateEventWindow accepts the event, and
     * always through the dispatcher that call has just refreshed.
     */
    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) ((SourceEventDispatcher) this.insertionAdapter).loadStarted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) ((SourceEventDispatcher) this.insertionAdapter).loadCompleted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) ((SourceEventDispatcher) this.insertionAdapter).loadCanceled(loadEventInfo, adjustMediaLoadData(mediaLoadData));
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) this.insertionAdapter).loadError(loadEventInfo, adjustMediaLoadData(mediaLoadData), error, wasCanceled);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            SourceEventDispatcher dispatcher = (SourceEventDispatcher)
                    this.insertionAdapter;
            dispatcher.upstreamDiscarded(adjustMediaLoadData(mediaLoadData));
        }
    }

    @Override
    public final void onDrmKeysRestored() {
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, PeriodId mediaPeriodId) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            DrmEventDispatcher drm = (DrmEventDispatcher) this.deleteStatementPool;
            drm.drmKeysRemoved();
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            DrmEventDispatcher drm = (DrmEventDispatcher) this.deleteStatementPool;
            drm.drmKeysLoaded();
        }
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception error) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            DrmEventDispatcher drm = (DrmEventDispatcher) this.deleteStatementPool;
            drm.drmSessionManagerError(error);
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            DrmEventDispatcher drm = (DrmEventDispatcher) this.deleteStatementPool;
            drm.drmSessionAcquired();
        }
    }

    @Override
    public final void onDrmSessionAcquiredWithCount(int windowIndex, PeriodId mediaPeriodId, int drmSessionManagerState) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            DrmEventDispatcher drm = (DrmEventDispatcher) this.deleteStatementPool;
            drm.drmSessionAcquiredWithState(drmSessionManagerState);
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId) {
        if (updateEventWindow(windowIndex, mediaPeriodId)) {
            DrmEventDispatcher drm = (DrmEventDispatcher) this.deleteStatementPool;
            drm.drmSessionReleased();
        }
    }

    /**
     * Returns false, dropping the event, when the composite can't map a non-null period id; a null
     * period id passes through as null. Otherwise it rebuilds each cached dispatcher whose window
     * index or period id differs, so the dispatcher always matches the event's window. Example: an
     * event for window 2 while the source dispatcher holds window 0 yields a new dispatcher for
     * window 2, built from the composite's listeners.
     */
    public final boolean updateEventWindow(int windowIndex, PeriodId mediaPeriodId) {
        {
            PeriodId eventMediaPeriodId = null;
            if (mediaPeriodId != null) {
                eventMediaPeriodId = ((CompositeSourceBase) clearStatementPool).mapChildPeriodId(database, mediaPeriodId);
                if (eventMediaPeriodId != null) {
                } else {
                    return false;
                }
            }

            ((CompositeSourceBase) clearStatementPool).getClass();
            SourceEventDispatcher dispatcher = (SourceEventDispatcher) insertionAdapter;

            if (dispatcher.windowIndex != windowIndex || !ArrayUtils.areEqual((PeriodId) dispatcher.periodId, eventMediaPeriodId)) {
                CompositeSourceBase source = (CompositeSourceBase) clearStatementPool;
                SourceEventDispatcher sourceDispatcher = source.eventDispatcher;
                insertionAdapter = new SourceEventDispatcher((CopyOnWriteArrayList) sourceDispatcher.listeners, windowIndex, eventMediaPeriodId);
            }

            DrmEventDispatcher drm = (DrmEventDispatcher)
                    deleteStatementPool;
            if (drm.windowIndex != windowIndex || !ArrayUtils.areEqual(drm.periodId, eventMediaPeriodId)) {

                CompositeSourceBase source = (CompositeSourceBase) clearStatementPool;
                DrmEventDispatcher sourceDrm = source.drmEventDispatcher;
                deleteStatementPool = new DrmEventDispatcher(sourceDrm.listeners, windowIndex, eventMediaPeriodId);
            }

            return true;
        }
    }

    /**
     * Reads the start and end times, builds a new LoadData only if either differs from the
     * input's, and otherwise returns the same object.
     */
    public final LoadData adjustMediaLoadData(LoadData mediaLoadData) {
        CompositeSourceBase source = (CompositeSourceBase) clearStatementPool;
        long startTimeMs = mediaLoadData.mediaStartTimeMs;
        source.getClass();
        CompositeSourceBase source2 = (CompositeSourceBase) clearStatementPool;
        long endTimeMs = mediaLoadData.mediaEndTimeMs;
        source2.getClass();
        if (startTimeMs == mediaLoadData.mediaStartTimeMs && endTimeMs == mediaLoadData.mediaEndTimeMs)
            return mediaLoadData;

        return new LoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason,
                mediaLoadData.trackSelectionData, startTimeMs, endTimeMs);
    }

    /**
     * Must run off the main thread; a null name is bound as SQL NULL at the first placeholder,
     * index 1. The transaction is marked successful only if the delete completes, and the finally
     * block returns the statement to the pool even when the delete throws.
     */
    public final void deleteByName(String str) {
        ((DatabaseBase) this.database).assertNotMainThread();
        SqlStatement acquire = ((SharedStatement) this.deleteStatementPool).acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((DatabaseBase) this.database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((DatabaseBase) this.database).setTransactionSuccessful();
        } finally {
            ((DatabaseBase) this.database).endTransaction();
            ((SharedStatement) this.deleteStatementPool).release(acquire);
        }
    }

    /**
     * Uses the same transaction and pool handling as deleteByName, with a statement that takes no
     * arguments.
     */
    public final void deleteAll() {
        ((DatabaseBase) this.database).assertNotMainThread();
        SqlStatement acquire = ((SharedStatement) this.clearStatementPool).acquire();
        ((DatabaseBase) this.database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((DatabaseBase) this.database).setTransactionSuccessful();
        } finally {
            ((DatabaseBase) this.database).endTransaction();
            ((SharedStatement) this.clearStatementPool).release(acquire);
        }
    }

    /**
     * Runs the insert in its own transaction off the main thread; an insert that throws skips
     * setTransactionSuccessful before the transaction ends.
     */
    public final void insert(RefreshTokenEntity entity) {
        ((DatabaseBase) this.database).assertNotMainThread();
        ((DatabaseBase) this.database).beginTransaction();
        try {
            ((EntityInsertAdapter) this.insertionAdapter).insert(entity);
            ((DatabaseBase) this.database).setTransactionSuccessful();
        } finally {
            ((DatabaseBase) this.database).endTransaction();
        }
    }

    /**
     * Writes a params object holding a firstline object with uri and verb, then the headers, then
     * the body. The writer must already be inside an object, because this starts with a name. A
     * null body leaves out the key; otherwise flag 0 (Base64.DEFAULT) is used, so bytes 1, 2, 3
     * give AQID followed by a newline.
     */
    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        String uri = (String)database;
        String verb = (String)insertionAdapter;
        Map<String, String> headers =  (Map<String, String>)deleteStatementPool;
        byte[] body = (byte[])clearStatementPool;

        Object defaults = JsonUtil.DEFAULT;
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("uri").value(uri);
        writer.name("verb").value(verb);
        writer.endObject();
        JsonUtil.writeHeaders(writer, headers);
        if (body != null) {
            writer.name("body").value(Base64.encodeToString(body, 0));
        }
        writer.endObject();
    }
}

/*
 * Groups several unrelated roles behind two untyped fields, store and backing, whose meaning
 * depends on the constructor used. The roles are studio video rows in SQLite, a timestamp search
 * over a byte buffer, Glide decode callbacks, a work-id token map, font callback dispatch, and
 * reference-counted lock release. Each method casts the fields to the types it expects, so an
 * instance only works for the methods its constructor prepared it for. The static helpers open and
 * close their own database.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import com.jalvomex.photomusic.bean.VideoItem;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StudioDao implements Downsampler.DecodeCallbacks, TimestampSearcher, InstanceCreator, TaskCallback {
    /**
     * The same field holds a database, timestamp adjuster, stream, lock object, font callback,
     * message string or lock map, depending on the role.
     */
    public Object store;
    public Object backing;

    public StudioDao(Object store, Object backing) {
        this.store = store;
        this.backing = backing;
    }

    public StudioDao() {
    }

    /**
     * Creates only the helper; store stays null until a caller opens a database, and getAllVideos
     * needs that open database.
     */
    public StudioDao(Activity activity) {
        this.backing = new unnamed.SqliteHelper(activity);
    }

    /**
     * Opens a writable database, overwrites PATH and TITLE of the row with the item's id, then
     * closes the database; no row changes when the id is absent.
     */
    public static void updateStudioVideo(Activity activity, VideoItem studioItem) {
        StudioDao studioDao = new StudioDao(activity);
        studioDao.store = ((unnamed.SqliteHelper) studioDao.backing).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PATH", studioItem.path);
        contentValues.put("TITLE", studioItem.title);
        ((SQLiteDatabase) studioDao.store).update("TABLE_STUDIO", contentValues, "ID=?", new String[]{String.valueOf(studioItem.id)});
        SQLiteClosable database = (SQLiteDatabase) studioDao.store;
        if (database != null) {
            database.close();
        }
    }

    /**
     * Opens its own writable database, deletes the rows whose PATH is path, then closes it.
     */
    public static void deleteByPath(Context context, String path) {
        SQLiteDatabase database = new unnamed.SqliteHelper(context).getWritableDatabase();
        database.delete("TABLE_STUDIO", "PATH = ?", new String[]{path});
        database.close();
    }

    /**
     * Scans one window of bytes for pack headers and compares each pack's adjusted timestamp with
     * the target. The result is type 0 with an exact position, -1 when the first timestamp already
     * overshoots, -2 when every timestamp found is earlier, or NOT_FOUND. backing must be the
     * ParsableByteArray and store the TimestampAdjuster.
     */
    @Override
    public final TimestampSearchResult findSeekPoint(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
        long position = extractorInput.getPosition();
        // Searches at most 20000 bytes, fewer near the end of the input.
        int bytesToSearch = (int) Math.min(20000L, extractorInput.getLength() - position);
        ((ParsableByteArray) this.backing).reset(bytesToSearch);
        extractorInput.peekFully(((ParsableByteArray) this.backing).getData(), 0, bytesToSearch);
        ParsableByteArray buffer = (ParsableByteArray) this.backing;
        // These are buffer offsets; adding position turns them into absolute stream positions.
        int lastPackEnd = -1;
        // This value marks "no timestamp yet"; peekTimestamp returns the same value when a
        // pack has none.
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampPosition = -1;
        while (buffer.bytesLeft() >= 4) {
            // 442 is the pack start code.
            if (SampleReader.readIntAt(buffer.getPosition(), buffer.getData()) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            // Stored offsets point just past the 4-byte pack start code.
            buffer.skipBytes(4);
            long readPtsFromStream = SampleReader.peekTimestamp(buffer);
            if (readPtsFromStream != -9223372036854775807L) {
                long adjusted = ((TimestampAdjuster) this.store).adjustTsTimestamp(readPtsFromStream);
                // On overshoot, the previous timestamped pack is returned, or, if there was none,
                // the overshooting timestamp with the window start so the caller can search
                // earlier.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new TimestampSearchResult(-1, adjusted, position);
                    }
                    return new TimestampSearchResult(0, -9223372036854775807L, position + lastTimestampPosition);
                }
                // A pack earlier than the target by less than 100000 is close enough to return at
                // once. With target 1000000, a pack at 950000 matches, but one at 800000 is only
                // recorded.
                if (100000L + adjusted > targetTimestamp) {
                    return new TimestampSearchResult(0, -9223372036854775807L, position + buffer.getPosition());
                }
                lastTimestampPosition = buffer.getPosition();
                lastTimestamp = adjusted;
            }
            int limit = buffer.limit();
            // Skip to the end of the current pack.
            skipPack:
            {
                // The pack header needs 10 bytes after the start code. The low 3 bits of the tenth
                // byte give the stuffing length, e.g. 0xFA gives 2 bytes to skip.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // Any shortfall below moves to the limit, which ends the outer scan.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // 443 is the system header start code.
                            if (SampleReader.readIntAt(buffer.getPosition(), buffer.getData()) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Skips following packets, each a 4-byte code plus a 2-byte length,
                            // until the next pack, code 441, or a word whose top three bytes are
                            // not 1.
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = SampleReader.readIntAt(buffer.getPosition(), buffer.getData());
                                if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Clamped to the limit so a length running past the window cannot
                                // move the position out of range.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPackEnd = buffer.getPosition();
        }
        // No overshoot was seen, so the last timestamp is returned as an underestimate with the
        // end of the last pack.
        if (lastTimestamp != -9223372036854775807L) {
            return new TimestampSearchResult(-2, lastTimestamp, position + lastPackEnd);
        }
        return TimestampSearchResult.NOT_FOUND;
    }

    /**
     * If the wrapped stream recorded an IOException, the decoded bitmap goes back to the pool
     * before the exception is rethrown, so it is not leaked.
     */
    @Override
    public final void onDecodeComplete(BitmapPool recycler, Bitmap bitmap) {
        try {
            IOException exception = ((ExceptionPassthroughInputStream) this.backing).getException();
            if (exception != null) {
                if (bitmap != null) {
                    recycler.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            // rethrow lets the checked IOException pass through a method that declares none,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Resets the buffer to an empty array with length 0.
     */
    @Override
    public final void writePadding() {
        ((ParsableByteArray) this.backing).reset(Util.EMPTY_BYTE_ARRAY, Util.EMPTY_BYTE_ARRAY.length);
    }

    /**
     * This and the token methods below lock on store, the Object made by StudioDao(int) for values
     * other than 4, and read or change the map in backing.
     */
    public final boolean containsId(WorkGenerationalId workId) {
        boolean containsKey;
        synchronized (this.store) {
            containsKey = ((Map) this.backing).containsKey(workId);
        }
        return containsKey;
    }

    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.store;
        stream.fixMarkLimit();
    }

    public final StartStopToken remove(WorkGenerationalId id) {
        StartStopToken token;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.store) {
            token = (StartStopToken) ((Map) this.backing).remove(id);
        }
        return token;
    }

    /**
     * Collects matching entries first and removes them afterwards, so the map is not changed while
     * its entry set is iterated. Returns the tokens in map order, or an empty list when none
     * match.
     */
    public final List takeAllByWorkSpecId(String workSpecId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        List tokens;
        synchronized (this.store) {
            Map map = (Map) this.backing;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId key : (Set<WorkGenerationalId>) linkedHashMap.keySet()) {
                ((Map) this.backing).remove(key);
            }
            tokens = kotlin.collections.CollectionsKt.toList(linkedHashMap.values());
        }
        return tokens;
    }

    /**
     * Repeated calls for one id return the same token until remove or takeAllByWorkSpecId drops
     * it.
     */
    public final StartStopToken getOrCreate(WorkGenerationalId workId) {
        StartStopToken token;
        synchronized (this.store) {
            Map map = (Map) this.backing;
            Object existing = map.get(workId);
            if (existing == null) {
                existing = new StartStopToken(workId);
                map.put(workId, existing);
            }
            token = (StartStopToken) existing;
        }
        return token;
    }

    public final void fail() {
        ((CancelableLifecycleCallback) ((CallbackHolder) this.backing).callback).getClass();
        throw null;
    }

    /**
     * In this role store holds the exception message.
     */
    @Override
    public final Object throwError() {
        throw new ObjectCreationException((String) this.store);
    }

    /**
     * The argument order is the reverse of the two-argument constructor, and i is not used.
     */
    public StudioDao(Object backing, Object store, int i) {
        this.backing = backing;
        this.store = store;
    }

    /**
     * Any value except 4 sets up an Object lock and a LinkedHashMap for the work id token methods. A
     * value of 4 sets up the HashMap and FontItemClickListener that releaseLock uses.
     */
    public StudioDao(int i) {
        if (i != 4) {
            this.store = new Object();
            this.backing = new LinkedHashMap();
            return;
        }
        this.store = new HashMap();
        this.backing = new FontItemClickListener(12);
    }

    /**
     * store must already be an open SQLiteDatabase. Rows come newest first. Rows whose file no
     * longer exists are deleted after the cursor closes and are left out of the result.
     */
    public final ArrayList getAllVideos() {
        ArrayList videos = new ArrayList();
        ArrayList missingIds = new ArrayList();
        Log.d("zzDAO", "studio_GetAllVideo: start get video . . .");
        Cursor rawQuery = ((SQLiteDatabase) this.store).rawQuery("SELECT * FROM TABLE_STUDIO ORDER BY CREATED_DATE DESC", null);
        while (rawQuery != null && rawQuery.moveToNext()) {
            int id = rawQuery.getInt(rawQuery.getColumnIndex("ID"));
            String title = rawQuery.getString(rawQuery.getColumnIndex("TITLE"));
            String path = rawQuery.getString(rawQuery.getColumnIndex("PATH"));
            String resolution = rawQuery.getString(rawQuery.getColumnIndex("RESOLUTION"));
            long duration = rawQuery.getLong(rawQuery.getColumnIndex("DURATION"));
            long createdDate = rawQuery.getLong(rawQuery.getColumnIndex("CREATED_DATE"));
            if (new File(path).exists()) {
                // Durations under 500 are read as seconds and scaled: 12 becomes 12000, while 600
                // stays 600.
                if (duration < 500) {
                    duration *= 1000;
                }
                videos.add(new VideoItem(id, title, path, "clipstudio", duration, resolution, createdDate));
                Log.d("zzDAO", "studio_GetAllVideo: add " + videos.size());
            } else {
                missingIds.add(Integer.valueOf(id));
            }
        }
        Log.d("zzDAO", "studio_GetAllVideo: get done!! size = " + videos.size());
        if (rawQuery != null) {
            rawQuery.close();
        }
        // Missing ids are joined into one statement, e.g. ids 3 and 7 give ID IN (3,7).
        if (missingIds.size() != 0) {
            ((SQLiteDatabase) this.store).delete("TABLE_STUDIO", "ID IN (" + TextUtils.join(",", missingIds) + ")", null);
        }
        return videos;
    }

    /**
     * Status 0 posts the retrieved typeface to the callback, and any other status posts a failure
     * with that status. Both run through the Handler in backing, not on the caller's thread.
     */
    @Override
    public final void dispatchResult(LoadResult loadResult) {
        int status = loadResult.status;
        if (status == 0) {
            FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.store;
            ((Handler) this.backing).post(() -> callback.onTypefaceRetrieved(loadResult.value));
            return;
        }
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.store;
        ((Handler) this.backing).post(() -> callback.onTypefaceRequestFailed(status));
    }

    /**
     * Requires the StudioDao(4) layout. Each release lowers the entry's interestedThreads; at zero
     * the entry leaves the map and is offered back to the pool in backing. With a count of 2 the
     * entry stays mapped at 1, and with 1 it is removed. A missing key fails the null check.
     */
    public final void releaseLock(String str) {
        WriteLock entry;
        synchronized (this) {
            Object found = ((Map) this.store).get(str);
            com.bumptech.glide.util.Preconditions.checkNotNull(found);
            entry = (WriteLock) found;
            int threads = entry.interestedThreads;
            if (threads >= 1) {
                int remaining = threads - 1;
                entry.interestedThreads = remaining;
                if (remaining == 0) {
                    WriteLock removed = (WriteLock) ((Map) this.store).remove(str);
                    // Confirms the removed entry is the one whose count reached zero before
                    // pooling it.
                    if (removed.equals(entry)) {
                        ((FontItemClickListener) this.backing).offer(removed);
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + entry.interestedThreads);
            }
        }
        // Unlocks after leaving the synchronized block, so this object's monitor is not held while
        // the entry's lock is released.
        entry.lock.unlock();
    }

    /**
     * The unchecked cast to T makes the compiler accept the throw without a throws clause for
     * checked types; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

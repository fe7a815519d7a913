/*
 * Packs several unrelated roles into one pair of untyped fields, primary and secondary, whose
 * contents depend on which constructor built the object; each method casts them to the types its
 * own role expects. The type-4 constructor builds a grouped linked map: primary is a sentinel
 * LinkedEntry heading a circular doubly linked list, and secondary is a HashMap from key to entry;
 * put, pop, evict and toString keep the two in step. The other single-int constructor holds an
 * operation's state as LiveData plus a settable future, both fed by onStateChanged. The remaining
 * constructors store a database with an insertion adapter, a cancel flag, gradient colors with
 * stop positions, or an error message for throwError.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.utils.futures.SettableFuture;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositeHandler implements Operation, FileEncoder, InstanceCreator, Cancellable {
    /**
     * Role selector set by every constructor; toString reads it and prints map contents only for
     * 4.
     */
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Relies on primary being the AtomicBoolean created by the HomeFragment constructor; nothing
     * in this class sets it back to false.
     */
    @Override
    public final void cancel() {
        ((AtomicBoolean) this.primary).set(true);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // Unwraps the drawable's Bitmap and rewraps it as a BitmapResource backed by the
        // BitmapPool in primary, then lets the FileEncoder in secondary write it.
        Resource resource = (Resource) data;
        return ((FileEncoder) this.secondary).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary), file, options);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final LiveData<Operation.State> getState() {
        return (LiveData<Operation.State>) this.primary;
    }

    @Override
    public final ListenableFuture<Operation.State.SUCCESS> getResult() {
        return (ListenableFuture<Operation.State.SUCCESS>) this.secondary;
    }

    /**
     * After this, every role method sees null fields, so the object cannot be reused without
     * reassigning them.
     */
    public final void clearReferences() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Uses the same delegate FileEncoder in secondary that encode writes through.
     */
    @Override
    public final int measure(Options options) {
        return ((FileEncoder) this.secondary).measure(options);
    }

    /**
     * Finds the group for key or creates an empty one, moves it to the front just after the
     * sentinel head to mark it recently used, and removes and returns that group's last value.
     * When the group already exists, the stored key is kept, so the passed key is released.
     */
    public final Object pop(PoolableKey key) {
        int size;
        LinkedEntry entry = (LinkedEntry) ((Map) this.secondary).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) this.secondary).put(key, entry);
        } else {
            key.release();
        }
        // Unlink the entry and move it to the front of the list.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = (LinkedEntry) this.primary;
        entry.next = ((LinkedEntry) this.primary).next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // A null values list counts as empty, so popping a newly created group returns null.
        ArrayList values = entry.values;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value = null;
        if (size > 0) {
            ArrayList entryValues = entry.values;
            value = entryValues.remove(entryValues.size() - 1);
        }
        return value;
    }

    /**
     * Reads long_value for key from the Preference table and returns null both when no row matches
     * and when the stored column is SQL NULL. The cursor and the pooled query are released in
     * finally even if reading throws.
     */
    public final Long getLongPreference(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        ((RoomDatabase) this.primary).assertNotMainThread();
        Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false);
        try {
            Long value = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Gets the image orientation from the file descriptor held by the rewinder in primary. The
     * buffered stream borrows its arrays from the ArrayPool in secondary, and the parser's result
     * is returned as is.
     */
    public final int decodeStream(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int result;
        try {
            // Closing the stream can throw; that error is ignored on both paths, and primary is
            // always rewound afterwards. A parse failure is rethrown only after this cleanup.
            stream = new RecyclableBufferedInputStream(new FileInputStream(((ParcelFileDescriptorRewinder) this.primary).rewindAndGet().getFileDescriptor()), (ArrayPool) this.secondary);
            result = parser.getOrientation(stream, (ArrayPool) this.secondary);
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            ((ParcelFileDescriptorRewinder) this.primary).rewindAndGet();
            throw th;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        ((ParcelFileDescriptorRewinder) this.primary).rewindAndGet();
        return result;
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
     * transaction back and the exception propagates.
     */
    public final void insertInTransaction(Preference record) {
        ((RoomDatabase) this.primary).assertNotMainThread();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.secondary).insert(record);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    public final void onStateChanged(Operation.State state) {
        // Posted to the main thread; of several states posted before it runs, the last one wins.
        ((MutableLiveData) this.primary).postValue(state);
        // SUCCESS completes the future with the state, and FAILURE completes it exceptionally with
        // the failure's throwable; any other state updates only the LiveData and leaves the future
        // pending.
        if (state instanceof Operation.State.SUCCESS) {
            ((SettableFuture) this.secondary).set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            ((SettableFuture) this.secondary).setException(((Operation.State.FAILURE) state).getThrowable());
        }
    }

    /**
     * Appends value to the group for key. A new group is spliced in just before the sentinel head,
     * which is the tail end that evict visits first, and it is registered in the map. An existing
     * group keeps its stored key, so the passed key is released.
     */
    public final void put(PoolableKey key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.secondary).get(key);
        if (entry == null) {
            LinkedEntry newEntry = new LinkedEntry(key);
            newEntry.next = newEntry;
            newEntry.prev = newEntry;
            LinkedEntry head = (LinkedEntry) this.primary;
            // The new node goes between the old tail (head.prev) and the head; for example, after
            // put(A,1) and put(B,2) the order from the head is A, B.
            newEntry.prev = head.prev;
            newEntry.next = head;
            head.prev = newEntry;
            newEntry.prev.next = newEntry;
            ((Map) this.secondary).put(key, newEntry);
            entry = newEntry;
        } else {
            key.release();
        }
        // The values list is created lazily on the first value stored in a group.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Walks from the tail toward the head and returns the last value of the first group that still
     * holds one. Each empty group passed on the way is unlinked, dropped from the map and has its
     * key released. Returns null once the walk reaches the sentinel. For example, after put(A,1),
     * put(B,2), pop(B) and put(B,3), B sits at the front, so evict returns 1 from A.
     */
    public final Object evict() {
        LinkedEntry entry = ((LinkedEntry) this.primary).prev;
        while (!entry.equals((LinkedEntry) this.primary)) {
            int size = 0;
            Object value = null;
            if (entry.values != null) {
                size = entry.values.size();
            }
            if (size > 0) {
                value = entry.values.remove(entry.values.size() - 1);
            }
            if (value != null) {
                return value;
            }
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            ((Map) this.secondary).remove(entry.key);
            ((PoolableKey) entry.key).release();
            // The removed node's prev field is still the node before it, so the walk keeps moving
            // backwards even though the node itself is unlinked.
            entry = entry.prev;
        }
        return null;
    }

    @Override
    public final Object throwError() {
        // Uses the message stored by the (source, message) constructor; this method never returns
        // normally.
        throw new ObjectCreationException((String) this.primary);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            // Prints each group from front to back as {key:count}, for example "GroupedLinkedMap(
            // {a:2}, {b:0} )"; with no groups the result is "GroupedLinkedMap(  )".
            case 4:
                StringBuilder sb = new StringBuilder();
                sb.append("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry) this.primary).next;
                boolean hasEntries = false;
                while (!entry.equals((LinkedEntry) this.primary)) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    int size = 0;
                    if (values != null) {
                        size = values.size();
                    }
                    sb.append(size);
                    sb.append("}, ");
                    entry = entry.next;
                }
                if (hasEntries) {
                    // Trims the trailing ", " left after the last group; this runs only when at
                    // least one group was printed.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // The second argument is not stored.
    public CompositeHandler(int type, Object ignored) {
        // primary and secondary stay null here.
        this.type = type;
    }

    public CompositeHandler(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 4 builds an empty grouped map whose sentinel head has a null key. Any other value
     * builds the operation-state holder.
     */
    public CompositeHandler(int type) {
        this.type = type;
        if (type != 4) {
            this.primary = new MutableLiveData();
            this.secondary = SettableFuture.create();
            // Posts IN_PROGRESS at once, so the LiveData gets a state before any later update
            // while the future stays unset.
            onStateChanged(Operation.IN_PROGRESS);
            return;
        }
        this.primary = new LinkedEntry(null);
        this.secondary = new HashMap();
    }

    public CompositeHandler(WorkDatabase database) {
        this.type = 0;
        this.primary = database;
        // The insert adapter receives both this handler and the database.
        this.secondary = new EntityInsertAdapter(this, database, 1);
    }

    public CompositeHandler(HomeFragment homeFragment) {
        this.type = 10;
        this.secondary = homeFragment;
        // The cancel flag starts false, and the fragment is kept in secondary.
        this.primary = new AtomicBoolean(false);
    }

    /**
     * Copies the two parallel lists into arrays sized by colors; positions must have at least as
     * many items, or get throws IndexOutOfBoundsException, and any extra positions are ignored. A
     * null element fails when it is unboxed.
     */
    public CompositeHandler(ArrayList colors, ArrayList positions) {
        this.type = 1;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    public CompositeHandler(int startColor, int endColor) {
        this.type = 1;
        this.primary = new int[]{startColor, endColor};
        // Two stops, with the start color at 0 and the end color at 1.
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public CompositeHandler(int startColor, int middleColor, int endColor) {
        this.type = 1;
        this.primary = new int[]{startColor, middleColor, endColor};
        // Three evenly spaced stops, with the middle color at 0.5.
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public CompositeHandler(Object source, String message) {
        // The message in primary is what throwError puts into its exception.
        this.type = 9;
        this.secondary = source;
        this.primary = message;
    }
}

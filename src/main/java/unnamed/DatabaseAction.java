/*
 * Database step that, given an SQLiteDatabase, builds a message holding the stored timestamp and
 * writes it as a row, unless the request's flag is enabled.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class DatabaseAction implements DatabaseTask {
    public final Object owner;
    public long timestamp;

    public DatabaseAction(EmptyList coroutine, long id) {
        this.timestamp = id;
        this.owner = coroutine;
    }

    public DatabaseAction(TransactionRequest request, long id) {
        this.owner = request;
        this.timestamp = id;
    }

    public DatabaseAction() {
        this.owner = new ArrayList<>();
    }

    /**
     * Only the TransactionRequest constructor gives an owner that this cast accepts; the other
     * owners throw ClassCastException here.
     */
    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        TransactionRequest request = (TransactionRequest) this.owner;

        if (!((DatabaseFlag) request.wrapper).isEnabled()) {
            long id = this.timestamp;
            ProtoMessageBuilder builder = Message2.newBuilder();
            builder.clear();
            Message2.setTimestamp((Message2) builder.instance, id);
            byte[] data = ((Message2) builder.build()).toByteArray();
            
            DbOps.prepareTable(db, false, false);
            DbOps.writeRow(db, id, data);
        }

        // Always returns null; the only effect is the row write.
        return null;
    }
}

// Stand-in for WorkManager's generated Room insertion adapter of its Preference table (CompositeHandler).
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/**
 * Inserts rows of one Room table; kind picks the table. Kind 1: Preference (key, long_value),
 * replacing a row with the same key.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    public final int kind;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                throw new IllegalStateException("No table for kind " + this.kind);
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 1:
                Preference preference = (Preference) entity;
                statement.bindString(1, preference.getKey());
                if (preference.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.getValue());
                }
                break;
            default:
                throw new IllegalStateException("No table for kind " + this.kind);
        }
    }
}

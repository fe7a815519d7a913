// Stand-in for a writable database of a database library (DispatchRunnable kind 6).
package unnamed;

public interface SupportDatabase {
    boolean inTransaction();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}

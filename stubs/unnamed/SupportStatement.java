// Stand-in for a compiled SQL statement of a database library (DispatchRunnable kind 6).
package unnamed;

public interface SupportStatement {
    int executeUpdateDelete();
}

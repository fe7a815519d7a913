package unnamed;

/**
 * A unit of work run on the caller's thread (startup steps, the export's preparation).
 */
public interface Task {
    void execute();
}

/*
 * Holds two TaskEntry values in the final fields first and second.
 */
package unnamed;

public final class TaskPair {
    public final TaskEntry first;
    public final TaskEntry second;

    public TaskPair(TaskEntry first, TaskEntry second) {
        this.first = first;
        this.second = second;
    }
}

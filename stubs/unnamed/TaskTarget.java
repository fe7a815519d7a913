// Stand-in for a library's task target type (only its type is checked).
package unnamed;

public interface TaskTarget {
}

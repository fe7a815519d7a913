// Stand-in for a library's task owner type (only its type is checked).
package unnamed;

public interface TaskOwner {
}

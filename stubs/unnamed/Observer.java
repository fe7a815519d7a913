// Stand-in for a library's observer type that error handlers extend (unidentified).
package unnamed;

public interface Observer {
}

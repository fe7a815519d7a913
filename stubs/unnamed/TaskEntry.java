// Stand-in for the ads SDK's task entry held in pairs (unidentified).
package unnamed;

public interface TaskEntry {
}

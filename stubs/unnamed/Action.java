// Stand-in for Play services ads' loading-state action: a deferred step run on its dispatcher.
package unnamed;

public interface Action {
    void run();
}

// Stand-in for a library's event, handed to an EventHost's bus.
package unnamed;

public interface Event {
}

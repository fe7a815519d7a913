// Stand-in for a library's event host: the bus its events are handed to.
package unnamed;

public final class EventHost {
    public final Bus eventBus;

    public EventHost(Bus eventBus) {
        this.eventBus = eventBus;
    }

    public interface Bus {
        void dispatch(Event event);
    }
}

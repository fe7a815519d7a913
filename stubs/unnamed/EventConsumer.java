// Stand-in for ExoPlayer's ListenerSet.Event.
package unnamed;

/**
 * One event, delivered to each listener of a set in turn.
 */
public interface EventConsumer {
    void accept(Object listener);
}

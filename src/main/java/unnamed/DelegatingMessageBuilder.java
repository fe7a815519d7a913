/*
 * Subclass of MessageBuilder that only passes the given message to its superclass.
 */
package unnamed;

public final class DelegatingMessageBuilder extends MessageBuilder {
    public DelegatingMessageBuilder(GeneratedMessage message) {
        super(message);
    }
}

/*
 * Passes a GeneratedMessage to the MessageBuilder constructor and adds nothing else.
 */
package unnamed;

public final class WrappedAdapter extends MessageBuilder {
    public WrappedAdapter(GeneratedMessage message) {
        super(message);
    }
}

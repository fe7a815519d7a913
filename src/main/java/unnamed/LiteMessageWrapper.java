/*
 * Concrete builder that passes a default message instance up to MessageBuilder.
 */
package unnamed;

public final class LiteMessageWrapper extends MessageBuilder {

    public LiteMessageWrapper(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}

// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: a builder started from a message's default instance.
package unnamed;

public class MessageBuilder {
    protected final GeneratedMessage defaultInstance;

    public MessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}

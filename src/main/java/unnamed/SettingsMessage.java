/*
 * A protocol buffer message class in the lite runtime style. One default instance is registered
 * when the class loads, and parseFrom parses from a coded stream using it as the prototype.
 * dynamicMethod answers numbered runtime requests: 1 returns byte 1, 2 null, 3 a RawMessageInfo on
 * the default instance, 4 a new instance, 5 a builder, 6 the default instance, and 7 a parser
 * created lazily.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private Metadata metadata;
    private ByteString pendingBytes;
    private ByteString emptyBytes;

    static {
        SettingsMessage messageInstance = new SettingsMessage();
        DEFAULT_INSTANCE = messageInstance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, messageInstance);
    }

    {
        // Runs for every instance, the default one included, so both byte fields start as
        // ByteString.EMPTY and share that value.
        this.emptyBytes = ByteString.EMPTY;
        this.pendingBytes = this.emptyBytes;
    }

    public static SettingsMessage parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (SettingsMessage) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, stream, registry);
    }

    /**
     * Never returns null: an unset metadata field yields Metadata's default instance.
     */
    public final Metadata getMetadata() {
        Metadata metadata = this.metadata;
        return metadata == null ? Metadata.getDefaultInstance() : metadata;
    }

    public final ByteString getPendingBytes() {
        return this.pendingBytes;
    }

    public final ByteString getEmptyBytes() {
        return this.emptyBytes;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        // Request 0 throws, since throw null raises NullPointerException; any other number outside
        // 1..7 throws UnsupportedOperationException.
        if (methodToInvoke == 0) {
            throw null;
        }
        Parser parser2;
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return new SettingsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile PARSER is read without the lock and again
                // under the class lock, so one ParserImpl is kept even when several threads ask at
                // once.
                Parser parser = PARSER;
                parser2 = parser;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        Parser parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            ParserImpl parserImpl = new ParserImpl();
                            PARSER = parserImpl;
                            parser2 = parserImpl;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

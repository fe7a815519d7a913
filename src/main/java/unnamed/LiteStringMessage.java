/*
 * A lite protobuf-style message with one string field that defaults to empty. A static block
 * registers its shared default instance. dispatch answers the runtime's numbered requests with
 * flags, schema info, new instances, builders or the parser.
 */
package unnamed;

public final class LiteStringMessage extends GeneratedMessageLite {
    private static final LiteStringMessage DEFAULT_INSTANCE = new LiteStringMessage();
    private static volatile Parser DEFAULT_PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LiteStringMessage.class, DEFAULT_INSTANCE);
    }

    private String value = "";


    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageLite arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = {""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LiteStringMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds only one parser and
                // publishes it to all threads.
                Parser parser = DEFAULT_PARSER;
                if (parser == null) {
                    synchronized (LiteStringMessage.class) {
                        parser = DEFAULT_PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            DEFAULT_PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

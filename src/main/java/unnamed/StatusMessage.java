/*
 * Protocol-buffer style message whose behaviour all runs through invoke, called with an operation
 * number. The static block builds and registers one shared default instance. The parser is created
 * lazily and then shared.
 */
package unnamed;

public final class StatusMessage extends ProtoMessageBase {
    private int zzc;
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int zzd;
    private long zze = -1L;

    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefault(StatusMessage.class, defaultInstance);
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * An argument of 0 throws a NullPointerException. Values 1 to 7 select cases 0 to 6 after
     * subtracting one, and anything larger throws UnsupportedOperationException.
     */
    @Override
    public final Object invoke(int methodToInvoke, ProtoMessageBase message) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Describes the message layout from the default instance, three strings and
                // StatusVerifier.INSTANCE.
                Object[] objects = new Object[]{"", "", StatusVerifier.INSTANCE, ""};
                StatusMessage instance = DEFAULT_INSTANCE;
                return new MessageSchema(instance, "", objects);
            case 3:
                return new StatusMessage();
            case 4:
                return new ProtoBuilder(9, (Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the second read inside the class
                // lock stops two threads from each installing a parser.
                MessageParser curParser = PARSER;
                if (curParser == null) {
                    synchronized (StatusMessage.class) {
                        curParser = PARSER;
                        if (curParser == null) {
                            curParser = new DefaultMessageParser();
                            PARSER = curParser;
                        }
                    }
                }
                return curParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

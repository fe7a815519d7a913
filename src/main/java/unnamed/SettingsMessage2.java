/*
 * Lite message with name, description, payload, state and version fields, exposing a default
 * instance created at class load. Its dynamicMethod dispatch returns constants, schema info, fresh
 * instances, a builder, the default and a lazily created parser, in the same opcode order as
 * KeysetInfoMessage.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage {
    private static final SettingsMessage2 defaultInstance;
    private String description_ = "";
    private SettingsPayload payload_;
    private static volatile Parser parser;
    private int state_;
    public static final int STATE_FOUR = 8;
    public static final int STATE_ONE = 5;
    public static final int STATE_THREE = 7;
    public static final int STATE_TWO = 6;
    private String name_ = "";
    private int version_;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        defaultInstance = settingsMessage2;
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Opcode 0 throws null, raising NullPointerException; the other opcodes are shifted down
        // by one.
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", SettingsEnumVerifier.INSTANCE, "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                // Builders come from SharedBuilder with arguments 3 and 0, not from the default
                // instance.
                return new SharedBuilder(3, 0);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field creates only one parser under
                // concurrent calls.
                Parser parser2 = parser;
                if (parser2 == null) {
                    synchronized (SettingsMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ParserImpl();
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

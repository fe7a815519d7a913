/*
 * Lite message holding a key format, key material and output prefix, with a presence bitmask
 * recording which were set. The static setters each write a field and its presence bit. A default
 * instance registered at class load backs newBuilder, and dynamicMethod dispatch lets the runtime
 * obtain constants, schema info, new instances, builders, the default and a lazily created parser.
 */
package unnamed;

public final class KeysetInfoMessage extends GeneratedMessage {
    public static final int CRUNCHY_PREFIX = 2;
    private static final KeysetInfoMessage defaultInstance;
    private static volatile Parser parser;
    public static final int RAW_PREFIX = 3;
    public static final int TINK_PREFIX = 1;
    private KeysetInfoKeyFormat keyFormat_;
    private KeysetInfoKeyMaterial keyMaterial_;
    private int outputPrefix_;
    /**
     * Bit 1 marks the output prefix, bit 2 the key format, bit 4 the key material.
     */
    private int presenceBits_;

    static {
        KeysetInfoMessage keysetInfoMessage = new KeysetInfoMessage();
        defaultInstance = keysetInfoMessage;
        GeneratedMessage.registerDefaultInstance(KeysetInfoMessage.class, keysetInfoMessage);
    }

    public static void setKeyFormat(KeysetInfoMessage keysetInfoMessage, KeysetInfoKeyFormat keysetInfoKeyFormat) {
        keysetInfoMessage.getClass();
        // Dereferencing the format makes a null argument fail before anything is written.
        keysetInfoKeyFormat.getClass();
        keysetInfoMessage.keyFormat_ = keysetInfoKeyFormat;
        keysetInfoMessage.presenceBits_ |= 2;
    }

    public static void setKeyMaterial(KeysetInfoMessage keysetInfoMessage, KeysetInfoKeyMaterial keysetInfoKeyMaterial) {
        keysetInfoMessage.getClass();
        keysetInfoMessage.keyMaterial_ = keysetInfoKeyMaterial;
        keysetInfoMessage.presenceBits_ |= 4;
    }

    public static KeysetInfoBuilder newBuilder() {
        return (KeysetInfoBuilder) defaultInstance.createBuilder();
    }

    public static void setOutputPrefix(KeysetInfoMessage keysetInfoMessage) {
        keysetInfoMessage.getClass();
        // The setter takes no prefix argument and stores the result of ErrorReporter.enumValue(2).
        keysetInfoMessage.outputPrefix_ = ErrorReporter.enumValue(2);
        keysetInfoMessage.presenceBits_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Opcode 0 throws null, which raises NullPointerException; the other opcodes are shifted
        // down by one before dispatch.
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(KeysetInfoMessage.defaultInstance, "", new Object[]{"", "", KeysetInfoEnumVerifier.INSTANCE, "", ""});
            case 3:
                return new KeysetInfoMessage();
            case 4:
                return new KeysetInfoBuilder(KeysetInfoMessage.defaultInstance);
            case 5:
                return KeysetInfoMessage.defaultInstance;
            case 6:
                // Double-checked locking on the volatile field lets racing threads create only one
                // parser.
                Parser parser2 = KeysetInfoMessage.parser;
                if (parser2 == null) {
                    synchronized (KeysetInfoMessage.class) {
                        parser2 = KeysetInfoMessage.parser;
                        if (parser2 == null) {
                            parser2 = new ParserImpl();
                            KeysetInfoMessage.parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
